/*
 * Logs a search submission to analytics once for each new pair of trimmed query and first active
 * hashtag. The current state comes from the fragment's view model, and the event goes to the group
 * of the first Picker-mode shortcut.
 */
package app.ui.shortcut

import app.analytics.AppEvent
import app.model.ShortcutMode
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailNewFragment as ShortcutDetailFragment

class SearchInputAction(private val fragment: ShortcutDetailFragment) : Function0<Unit> {
    override fun invoke() {
        val vm = fragment.viewModel()
        val state = vm.stateFlow.value ?: return
        val hList = state.activeHashtags.firstOrNull()
        val hashtag = hList?.toTagString() ?: ""
        val query = state.inputState.trim()
        // A repeat of the same pair is ignored, and a missing hashtag counts as "". The pair is
        // stored even when no Picker shortcut exists, so the event for it is not sent later.
        if (vm.lastSelection != Pair(query, hashtag)) {
            vm.lastSelection = Pair(query, hashtag)
            state.details?.shortcuts?.find {
                it.mode == ShortcutMode.Picker
            }?.let {
                vm.analyticsPipe.track(
                    AppEvent.SearchSubmitted(it.groupSlug, hashtag, query)
                )
            }
        }
    }
}
