/*
 * Function object that runs the action passed to it at once, on the caller's thread.
 */
package app.ui.shortcut

import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutViewModel

class RunActionInvoker(
	private val viewModel: ShortcutViewModel
) : (() -> Unit) -> Unit {
	override fun invoke(action: () -> Unit) {
		action()
	}
}
