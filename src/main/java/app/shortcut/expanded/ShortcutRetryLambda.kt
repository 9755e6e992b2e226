/*
 * No-argument callback that asks the fragment's view model to connect the selected shortcut each
 * time it is invoked.
 */
package app.shortcut.expanded

import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedFragment

internal class ShortcutRetryLambda(private val fragment: ShortcutExpandedFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.connectSelectedShortcut()
    }
}
