/*
 * Forwards a selected filter position to the fragment's view model through selectFilter.
 */
package app.ui.shortcut

import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailNewFragment as ShortcutDetailFragment

class SelectIndexHandler(
	private val fragment: ShortcutDetailFragment
) : (Int) -> Unit {

	override fun invoke(position: Int) {
		val f = fragment
		f.viewModel.selectFilter(position)
	}
}
