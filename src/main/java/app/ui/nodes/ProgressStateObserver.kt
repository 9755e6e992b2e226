/*
 * Mirrors a work state into the nodes view state, so pingIsRunning is true only while its status
 * is PROGRESS. A null current state is left as it is.
 */
package app.ui.nodes

import androidx.lifecycle.Observer
import app.work.WorkStatus as WorkState
import app.work.WorkState as WorkState2
import com.dorbevan.clearvpn.android.presentation.shortcut.nodes.NodesViewModel

class ProgressStateObserver(private val viewModel: NodesViewModel) : Observer<WorkState2> {
    override fun onChanged(work: WorkState2) {
        viewModel.viewState.value?.copy(
            pingIsRunning = work.status == WorkState.PROGRESS
        )?.let { newState ->
            viewModel.viewState.value = newState
        }
    }
}
