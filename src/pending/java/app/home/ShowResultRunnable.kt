/*
 * Applies a pending connection to the home UI state after a delay, setting both the connected
 * location and the connected shortcut to its shortcut and recording its selection source. It then
 * connects if a context is available, and it does nothing when the UI state is null.
 */
package app.home

import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel
import model.PendingConnection

class ShowResultRunnable(
    private val viewModel: HomeViewModel,
    private val result: PendingConnection,
) : Runnable {
    override fun run() {
        val connectedShortcut = result.shortcut
        val selectionSource = result.source
        viewModel.uiState.value?.let {
            viewModel.uiState.setValue(
                it.copy(
                    connectedLocation = connectedShortcut,
                    connectedShortcut = connectedShortcut
                )
            )
            viewModel.selectionSource = selectionSource
            viewModel.contextProvider?.invoke() ?.let {
                viewModel.connect(it, viewModel.onVpnRequest)
            }
        }
    }
}
