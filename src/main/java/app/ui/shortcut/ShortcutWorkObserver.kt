/*
 * Copies background work status into the view model's state. pingIsRunning is true only while the
 * status is PROGRESS, and nothing is written while state is null.
 */
package app.ui.shortcut

import androidx.lifecycle.Observer
import app.work.WorkStatus as WorkState
import app.work.WorkState as WorkUpdate
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutViewModel

class ShortcutWorkObserver(
    val viewModel: ShortcutViewModel
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as WorkUpdate).run {
            val oldState = viewModel.state.value
            oldState?.let { viewModel.state.value = it.copy(pingIsRunning = value.status == WorkState.PROGRESS) }
        }

    }
}
