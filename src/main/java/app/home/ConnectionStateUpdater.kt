/*
 * Reconciles a newly chosen optimal-location result with the shortcuts already held in the view
 * model's home state and writes the outcome back. The last-selected shortcut decides which
 * connection state the new choice carries, and the user-selected shortcut is then compared against
 * that reconciled choice. Nothing happens while the home state is null.
 */
package app.home

import app.model.ConnectionState2
import app.model.OptimalLocationResult
import app.model.OptimalLocationResult.NoShortcut
import app.model.OptimalLocationResult.ShortcutItem
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel.ShortcutsState.ShortcutsData.Shortcuts as LoadedShortcuts
import app.model.id

class ConnectionStateUpdater(val viewModel: HomeViewModel) :
    Function1<OptimalLocationResult, Unit> {
    override fun invoke(selectedShortcut: OptimalLocationResult) {
        val homeState = viewModel.homeState.value ?: return
        // The previous connection state is kept only when the same shortcut on the same node is selected again
        val resultSelectedShortcut: OptimalLocationResult = when (val lastSelectedShortcut = homeState.lastSelectedShortcut) {
            NoShortcut -> selectedShortcut
            is ShortcutItem -> when (selectedShortcut) {
                NoShortcut -> selectedShortcut
                is ShortcutItem -> {
                    val sameRegion = lastSelectedShortcut.id == selectedShortcut.id &&
                            lastSelectedShortcut.location.node.id == selectedShortcut.location.node.id
                    // Any other pairing resets the state to Initial; for example, last A on node 1
                    // followed by A on node 2 yields A with Initial.
                    val resultState = if (sameRegion) lastSelectedShortcut.state else ConnectionState2.Initial
                    selectedShortcut.copy(state = resultState)
                }
            }
        }
        // The user's own pick is replaced only by a reconciled item with the same id and node; a
        // NoShortcut result or any mismatch keeps the pick, and NoShortcut stays NoShortcut.
        val resultUserSelectedShortcut = when (val userSelectedShortcut = homeState.userSelectedShortcut) {
            is NoShortcut -> NoShortcut
            is ShortcutItem -> if (resultSelectedShortcut is ShortcutItem) {
                val sameRegion =
                    resultSelectedShortcut.location.node.id == userSelectedShortcut.location.node.id &&
                            resultSelectedShortcut.id == (homeState.userSelectedShortcut as ShortcutItem).id
                if (sameRegion) resultSelectedShortcut else homeState.userSelectedShortcut as ShortcutItem
            } else {
                userSelectedShortcut
            }
            else -> userSelectedShortcut
        }
        // The reconciled choice becomes lastSelectedShortcut, so the next call compares against
        // it.
        viewModel.homeState.value = homeState.copy(
            shortcuts = LoadedShortcuts(resultSelectedShortcut),
            userSelectedShortcut = resultUserSelectedShortcut,
            lastSelectedShortcut = resultSelectedShortcut
        )
    }
}

// A shortcut item's location is its shortcut with the cluster (node) it connects to.
private val ShortcutItem.location get() = shortcut
private val app.model.ShortcutWithCluster.node get() = cluster
