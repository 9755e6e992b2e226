/*
 * Builds the server list from each `NodesListState`: a fixed header followed by one row per city.
 * For each city, the cluster with the lowest ping stands in for the city. These rows are ordered
 * by ping if any cluster has a measurement, and otherwise by a locale-aware comparison of city
 * names. Each row gets the state's selection, connection and ping-running flags, plus the shared
 * click listener.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut.nodes

import com.airbnb.epoxy.TypedEpoxyController
import com.dorbevan.clearvpn.android.presentation.shortcut.forPingTime
import app.ui.nodes.clusterId
import app.model.ClusterModel
import app.model.ConnectionState2
import app.support.getSupportedLocale
import app.ui.nodes.NodesListState
import app.ui.shortcut.NodeSortMode
import java.text.Collator

class NodesController : TypedEpoxyController<NodesListState>() {

    var nodeClickListener: ((String) -> Unit)? = null

    override fun buildModels(state: NodesListState) {
        val allNodes = state.clusters
        val selectedNodeId = state.selection
        val connectionState = state.connectionState
        val pingRunning = state.pingIsRunning
        // Servers header.
        NodesHeaderServers_()
            .id("shortcut_servers_header_id")
            .addTo(this)

        // `groupBy` keeps cities in first-seen order, and each group is non-empty, so `minBy`
        // always finds a value; on ties it keeps the first cluster. Example: A(x, 80), B(x, 40),
        // C(y, MAX) gives [B, C].
        val fastestForCities = allNodes
            // Group clusters by city.
            .groupBy { cluster -> cluster.citySlug }
            .values
            // Calculate fastest node for each city.
            .map { nodeInCity -> nodeInCity.minBy { cluster -> cluster.ping } }

        val sortedNodes = fastestForCities.sort()
        sortedNodes.fillUpNodes(selectedNodeId, connectionState, pingRunning)
    }

    /**
     * Sort clusters depend on available ping.
     */
    private fun List<ClusterModel>.sort(): List<ClusterModel> {
        // `Int.MAX_VALUE` marks an unmeasured ping. A single measured cluster switches the whole
        // list to ping order, where unmeasured clusters sort last because they hold the largest
        // value.
        val mode = when {
            // If there is at least one ping, sort by ping.
            any { it.ping != Int.MAX_VALUE } -> NodeSortMode.Ping
            // Otherwise sort by city name.
            else -> NodeSortMode.Alphabet
        }

        return when (mode) {
            NodeSortMode.Ping -> sortedWith(PingComparator())
            NodeSortMode.Alphabet -> alphabetSort()
        }
    }

    private fun List<ClusterModel>.alphabetSort(): List<ClusterModel> {
        // `PRIMARY` strength compares only base letters, so case and accent differences do not
        // affect the order of city names.
        val localeComparator = Collator
            .getInstance(getSupportedLocale())
            .apply { strength = Collator.PRIMARY }
        return sortedWith(TitleCollatorComparator(localeComparator))
    }

    private fun List<ClusterModel>.fillUpNodes(
        selectedNodeId: String?,
        connectionState: ConnectionState2,
        pingRunning: Boolean
    ) {
        for (cluster in this) {
            // The row id is the cluster id, which lets the adapter match a row across rebuilds and
            // update it rather than recreate it.
            NodeItemModel_()
                .id(cluster.clusterId)
                .nodeId(cluster.clusterId)
                .title(cluster.city)
                .ping(forPingTime(cluster.ping))
                .pingRunning(pingRunning)
                .selected(cluster.shouldShowSelection(selectedNodeId, connectionState))
                .fastest(cluster.fastest)
                .connecting(connectionState == ConnectionState2.Connecting)
                .connected(connectionState == ConnectionState2.Connected)
                .nodeClickListener(nodeClickListener)
                .addTo(this@NodesController)
        }
    }

    private fun ClusterModel.shouldShowSelection(
        selectedNodeId: String?,
        connectionState: ConnectionState2
    ): Boolean {
        // This gives true only for the selected cluster, and only while the connection is neither
        // `Initial` nor `Disconnected`.
        if (clusterId != selectedNodeId) return false
        return when (connectionState) {
            ConnectionState2.Initial -> false
            ConnectionState2.Disconnected -> false
            else -> true
        }
    }

    /**
     * Sorts by ascending ping; with a stable sort, equal pings keep their city order.
     */
    class PingComparator : Comparator<ClusterModel> {
        override fun compare(o1: ClusterModel, o2: ClusterModel): Int {
            return compareValues(o1.ping, o2.ping)
        }
    }

    class TitleCollatorComparator(
        private val comparator: Comparator<in String>
    ) : Comparator<ClusterModel> {

        override fun compare(o1: ClusterModel, o2: ClusterModel): Int {
            return comparator.compare(o1.city, o2.city)
        }
    }

}
