/*
 * Posts a changed search query into the view model state, moving the previous input to
 * oldInputState; an equal query or a missing state is ignored.
 */
package app.ui.shortcut

import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutViewModel

class SearchQueryHandler(
	private val viewModel: ShortcutViewModel
) : (String) -> Unit {

	override fun invoke(query: String) {
		val vm = viewModel
		vm.state.value?.let { current ->
			if (query != current.inputState) {
				vm.state.postValue(current.copy(inputState = query, oldInputState = current.inputState))
			}
		}
	}
}
