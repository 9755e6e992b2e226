/*
 * Merges each freshly loaded shortcut detail model into the view model's state LiveData. On the
 * first call it also sends a campaign analytics event and sets flags on the main view model. Each
 * call then picks a sort mode and copies the old state with the new details. Nothing is written
 * while state holds null.
 */
package app.ui.shortcut

import app.analytics.AppEvent
import app.model.ShortcutConnectionsDetailModel as ShortcutData
import app.model.ShortcutMode
import app.model.OptimalLocationResult.NoShortcut
import app.model.OptimalLocationResult.ShortcutItem
import app.model.id
import app.model.name
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutViewModel

class ShortcutStateLambda(
    val fragment: ShortcutViewModel
) : Function1<ShortcutData,Unit> {
    override fun invoke(data: ShortcutData) {
        // The flag is cleared before sending, so later calls skip this block unless isFirstRun is
        // set again.
        if (fragment.isFirstRun) {
            fragment.isFirstRun = false
            // location falls back to "external_link" and the three UTM fields fall back to an
            // empty string when the node values are null.
            fragment.analyticsPipe.send(AppEvent.ShortcutCampaignTracked(
                groupSlug = data.lastSelectedShortcut.name,
                shortcutSlug = data.lastSelectedShortcut.id,
                location = fragment.nodeName ?: "external_link",
                utmMedium = fragment.nodeCountry ?: "",
                utmSource = fragment.nodeCity ?: "",
                utmCampaign = fragment.nodeAddress ?: ""
            ))
            fragment.pingNodesUseCase.mainViewModel.setFlags(true)
        }
        val oldState = fragment.state.value
        oldState?.let { oldValue ->
            val newSortMode = when {
                // Ping order is chosen when at least one Picker item has a ping other than
                // Int.MAX_VALUE. One Picker at 40 gives Ping; Pickers that are all at
                // Int.MAX_VALUE give Alphabet.
                data.shortcuts.any { item -> item.mode == ShortcutMode.Picker && item.shortcut.cluster.ping != Int.MAX_VALUE } -> NodeSortMode.Ping
                else -> NodeSortMode.Alphabet
            }

            val details = oldValue.details
            // On the first details load, data is stored as it arrives and userSortMode is left
            // untouched.
            if (details == null) {
                fragment.state.value = oldValue.copy(
                    details = data,
                    sortMode = newSortMode
                )
            } else {
                // The previous connection state wins over the state carried by the incoming data.
                val connection = details.state
                var userSelectedShortcut = oldValue.userSelectedShortcut

                if (userSelectedShortcut is NoShortcut) {
                    userSelectedShortcut = NoShortcut
                } else if (userSelectedShortcut is ShortcutItem) {
                    val newSelectedShortcutData = data.lastSelectedShortcut
                    if (newSelectedShortcutData is ShortcutItem) {
                        // The fresh selection replaces the user's choice only when both cluster id
                        // and group id match, so the selection never moves to a different
                        // shortcut.
                        userSelectedShortcut = if (newSelectedShortcutData.shortcut.cluster.id == userSelectedShortcut.shortcut.cluster.id &&
                            newSelectedShortcutData.groupId == userSelectedShortcut.groupId
                        )
                            newSelectedShortcutData
                        else userSelectedShortcut
                    }
                }

                // userSortMode is fixed on the first update that already has details and is kept
                // afterwards, while sortMode follows every update.
                fragment.state.value = oldValue.copy(
                    details = data.copy(state = connection),
                    userSelectedShortcut = userSelectedShortcut,
                    userSortMode = oldValue.userSortMode ?: newSortMode,
                    sortMode = newSortMode
                )
            }
        }
    }

}
