package app.ui.nodes

import app.model.ClusterModel
import app.model.ConnectionState2

/**
 * An empty selection string is the default before any node is chosen.
 */
data class NodesListState(
    val selection: String = "",
    val connectionState: ConnectionState2 = ConnectionState2.Initial,
    val clusters: List<ClusterModel> = emptyList(),
    val pingIsRunning: Boolean = false
)

/** The cluster's id under the name the node list and its selection use. */
val ClusterModel.clusterId: String get() = id
