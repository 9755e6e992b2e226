/*
 * Switches the detail screen between Alphabet and Ping sorting. It logs the lowercased new mode
 * name under the group of the first Picker-mode shortcut, then stores the new mode as userSortMode
 * in the view model's state flow.
 */
package app.ui.shortcut

import app.analytics.AppEvent
import app.model.ShortcutMode
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailNewFragment as ShortcutDetailFragment

class SortToggleAction(val fragment: ShortcutDetailFragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment.viewModel()) {
            val state = stateFlow.value ?: return
            // A user choice wins over the default sortMode. For example, the first toggle from the
            // default Alphabet gives Ping, and the next gives Alphabet.
            val currentSortMode = state.userSortMode ?: state.sortMode
            val nextSortMode = when (currentSortMode) {
                NodeSortMode.Alphabet -> NodeSortMode.Ping
                NodeSortMode.Ping -> NodeSortMode.Alphabet
            }
            state.details?.shortcuts?.find {
                it.mode == ShortcutMode.Picker
            }?.let {
                analyticsPipe.track(AppEvent.SortChanged(it.groupSlug, nextSortMode.name.lowercase()))
            }
            stateFlow.value = state.copy(userSortMode = nextSortMode)
        }
    }
}
