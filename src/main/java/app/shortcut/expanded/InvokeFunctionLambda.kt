/*
 * Function object that passes each action it receives, unchanged, to the view model's
 * invokeFunction and adds no logic of its own.
 */
package app.shortcut.expanded

import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedViewModel

internal class InvokeFunctionLambda(
    private val viewModel: ShortcutExpandedViewModel,
) : Function1<() -> Unit, Unit> {
    override fun invoke(action: () -> Unit) {
        viewModel.invokeFunction(action)
    }
}
