package app.ui.shortcut

import app.analytics.AppEvent
import app.model.ShortcutData
import app.model.ShortcutMode
import app.connection.ShortcutSelection.NoShortcut
import app.connection.ShortcutSelection.ShortcutItem
import app.model.getLocationId
import app.model.getName
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutViewModel

class ShortcutStateLambda(
    val fragment: ShortcutViewModel
) : Function1<ShortcutData,Unit> {
    /**
     * Applies new shortcut data to the view state while keeping the user's selection and
     * connection state.
     */
    override fun invoke(data: ShortcutData) {
        // The analytics event and the node ping run only on the first delivery.
        if (fragment.isFirstRun) {
            fragment.isFirstRun = false
            fragment.analyticsPipe.send(AppEvent.ShortcutCampaignTracked(
                name = data.shortcut.getName(),
                shortcutId = data.shortcut.getLocationId(),
                nodeId = fragment.nodeName ?: "external_link",
                nodeCountry = fragment.nodeCountry ?: "",
                nodeCity = fragment.nodeCity ?: "",
                nodeAddress = fragment.nodeAddress ?: ""
            ))
            fragment.pingNodesUseCase.repository.pingNodes()
        }
        val oldState = fragment.state.value
        oldState?.let { oldValue ->
            val newSortMode = when {
                // Sort by ping once any picker node has a measured ping; Int.MAX_VALUE marks an
                // unmeasured node.
                data.items.any { item -> item.mode == ShortcutMode.Picker && item.nodeInfo.node.ping != Int.MAX_VALUE } -> NodeSortMode.Ping
                else -> NodeSortMode.Alphabet
            }

            val details = oldValue.details
            // On the first data there is no earlier selection or connection to keep.
            if (details == null) {
                fragment.state.value = oldValue.copy(
                    details = data,
                    sortMode = newSortMode
                )
            } else {
                // The previous connectionState is kept, and any connectionState carried by the new
                // data is discarded.
                val connection = details.connectionState
                var userSelectedShortcut = oldValue.userSelectedShortcut

                if (userSelectedShortcut is NoShortcut) {
                    userSelectedShortcut = NoShortcut
                } else if (userSelectedShortcut is ShortcutItem) {
                    val newSelectedShortcutData = data.shortcut
                    if (newSelectedShortcutData is ShortcutItem) {
                        // The selection is replaced with fresh data only when the node id and the
                        // key both match; otherwise the old item stays selected.
                        userSelectedShortcut = if (newSelectedShortcutData.nodeInfo.node.id == userSelectedShortcut.nodeInfo.node.id &&
                            newSelectedShortcutData.key == userSelectedShortcut.key
                        )
                            newSelectedShortcutData
                        else userSelectedShortcut
                    }
                }

                fragment.state.value = oldValue.copy(
                    details = data.copy(connectionState = connection),
                    userSelectedShortcut = userSelectedShortcut,
                    userSortMode = oldValue.userSortMode ?: newSortMode,
                    sortMode = newSortMode
                )
            }
        }
    }

}
