/*
 * Merges freshly loaded group details into the view model's screen state. Only the first call also
 * logs a campaign event. The first details replace the empty state outright. Later details keep
 * the connection state already on screen, and they refresh the user's pick only when it matches
 * the newly reported last-selected shortcut.
 */
package app.shortcut.expanded

import app.analytics.AppEvent
import app.model.ShortcutGroupExpandedModel
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedViewModel

internal class StateUpdateLambda(
    private val viewModel: ShortcutExpandedViewModel,
) : Function1<ShortcutGroupExpandedModel, Unit> {

    override fun invoke(details: ShortcutGroupExpandedModel) {
        // The flag is cleared before the event is sent, so later updates never log the campaign
        // event again.
        if (viewModel.isFirstLaunch) {
            viewModel.isFirstLaunch = false
            viewModel.analyticsPipe.send(
                AppEvent.ShortcutCampaignTracked(
                    groupSlug = details.group.slug,
                    shortcutSlug = details.lastSelectedShortcut.shortcut.slug,
                    location = viewModel.pendingTitle ?: "external_link",
                    utmSource = viewModel.pendingSubtitle ?: "",
                    utmMedium = viewModel.pendingDescription ?: "",
                    utmCampaign = viewModel.pendingIconUrl ?: "",
                )
            )
        }

        // If the state holds no value at all, nothing is stored, though the first-launch event may
        // already have been sent.
        val currentState = viewModel.stateLiveData.value ?: return
        if (currentState.details == null) {
            viewModel.stateLiveData.value = State(
                details = details,
                userSelectedShortcut = currentState.userSelectedShortcut
            )
            return
        }
        // Keep the connection state already shown; refresh the user's pick if it is the same shortcut
        val currentConnectionState = currentState.details.state
        // A null pick stays null; a pick with shortcut id 5 is replaced only if the new
        // last-selected shortcut also has id 5.
        val updatedUserSelectedShortcut = currentState.userSelectedShortcut?.let {
            if (details.lastSelectedShortcut.shortcut.id == it.shortcut.id) {
                details.lastSelectedShortcut
            } else {
                currentState.userSelectedShortcut
            }
        }
        viewModel.stateLiveData.value = State(
            details = details.copy(state = currentConnectionState),
            userSelectedShortcut = updatedUserSelectedShortcut
        )
    }
}
