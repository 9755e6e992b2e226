/*
 * No-argument action that asks the fragment's view model to connect the currently selected item.
 */
package app.ui.shortcut

import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailNewFragment as ShortcutDetailFragment

class ShortcutRefreshAction(
	private val fragment: ShortcutDetailFragment
) : () -> Unit {

	override fun invoke() {
		fragment.viewModel.connectSelected()
	}
}
