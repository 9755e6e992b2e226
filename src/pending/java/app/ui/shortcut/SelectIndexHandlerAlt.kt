/*
 * Passes a selected filter position to the ShortcutDetailFragment's view model through
 * selectFilter.
 */
package app.ui.shortcut

import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailFragment

class SelectIndexHandlerAlt(
	private val fragment: ShortcutDetailFragment
) : (Int) -> Unit {

	override fun invoke(position: Int) {
		val f = fragment
		f.viewModel.selectFilter(position)
	}
}
