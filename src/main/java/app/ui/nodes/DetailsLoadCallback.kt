/*
 * Writes into the view model's state holder. When no state exists yet, a default State is copied,
 * and every other field of the current state is kept.
 */
package app.ui.nodes

import app.model.ShortcutNodesExpandedModel
import com.dorbevan.clearvpn.android.presentation.shortcut.nodes.NodesViewModel

/** Puts each loaded shortcut's nodes into the node picker's state, keeping the ping flag. */
class DetailsLoadCallback(private val viewModel: NodesViewModel) : (ShortcutNodesExpandedModel) -> Unit {
    override fun invoke(details: ShortcutNodesExpandedModel) {
        viewModel.viewState.value = (viewModel.viewState.value ?: NodesViewModel.State()).copy(details = details)
    }
}
