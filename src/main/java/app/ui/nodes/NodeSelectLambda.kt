/*
 * Reacts to a node id picked in a shortcut's node list, choosing its branch by whether the view
 * model reports a ping as running. Both branches look up the cluster with that id in the current
 * view state's details. If the state, its details or a matching cluster is missing, nothing is
 * published, but navigation still happens.
 */
package app.ui.nodes

import app.connection.CountryListType
import app.model.ScIdWithClusterModel
import app.connection.SelectionSource
import app.model.OptimalLocationResult.ShortcutItem
import app.model.ShortcutMode
import app.model.ShortcutWithCluster
import com.dorbevan.clearvpn.android.presentation.shortcut.nodes.ShortcutDetailNodesFragment
import kotlin.jvm.internal.Lambda

/**
 * Handles a picked node: either pushes it as a new shortcut selection and goes home,
 * or stores it as the selected node of the shown shortcut and goes back.
 */
class NodeSelectLambda(private val fragment: ShortcutDetailNodesFragment) : (String) -> Unit,
    Lambda<Unit>(0x1) {
    override fun invoke(nodeId: String) {
        val viewModel = fragment.nodesViewModel()
        // The branch depends only on pingRunning at the moment of the pick, not on the node that
        // was chosen.
        if (viewModel.pingRunning) {
            val details = viewModel.viewState.value?.details
            // firstOrNull takes the first cluster whose id equals nodeId, so any later duplicates
            // are ignored, and no match gives null.
            val currentCluster = details?.clusters?.firstOrNull { cluster -> cluster.clusterId == nodeId }
            if (details != null && currentCluster != null) {
                // The selection's source location is the stored selectedNodeId, which falls back
                // to empty through orEmpty, not the id just picked. The shortcut's paywall value
                // is passed along unchanged.
                viewModel.pushSelectedShortcutUseCase.publishSelection(
                    scConnection = ShortcutItem(
                        details.group.id,
                        details.group.slug,
                        ShortcutWithCluster(
                            shortcut = details.shortcut,
                            cluster = currentCluster
                        ),
                        ShortcutMode.Picker,
                        details.shortcut.paywall
                    ),
                    source = SelectionSource(
                        selector = CountryListType.Cities,
                        location = viewModel.selectedNodeId.orEmpty()
                    )
                )
            }
            // Home navigation runs whether or not a selection was published.
            viewModel.navigate(ShortcutDetailNodesFragment.NavigationCommand.HOME, null)
        } else {
            val details = viewModel.viewState.value?.details
            val currentCluster = details?.clusters?.firstOrNull { cluster -> cluster.clusterId == nodeId }

            if (details != null && currentCluster != null) {
                // The stored node is keyed by the group id and the shortcut id and carries the
                // matched cluster.
                viewModel.pushSelectedNodeUseCase.invoke(
                    ScIdWithClusterModel(
                        details.group.id,
                        details.shortcut.id,
                        currentCluster
                    )
                )
            }

            // Back navigation runs whether or not the node was stored.
            viewModel.navigate(ShortcutDetailNodesFragment.NavigationCommand.BACK, null)
        }
    }
}
