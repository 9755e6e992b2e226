/*
 * Maps background work results onto the home connection state, but only while the UI state reports
 * a user-initiated reconnection. ERROR sets Disconnected.Failed and PROGRESS sets Connecting,
 * while any other status, or a null state, leaves the UI untouched.
 */
package app.home

import androidx.lifecycle.Observer
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel
import work.WorkResult
import work.WorkStatus

class WorkStateObserver(private val viewModel: HomeViewModel): Observer<WorkResult> {
    override fun onChanged(r: WorkResult) {
        when {
            r.status == WorkStatus.ERROR && (viewModel.uiState.value as HomeViewModel.UiState?)?.isUserInitiatedReconnection() == true -> {
                (viewModel.uiState.value as HomeViewModel.UiState?)?.let {
                    // Copies the current state so that only connectionState changes and every
                    // other field is kept.
                    viewModel.uiState.setValue(
                        it.copy(
                            connectionState = HomeViewModel.ConnectionState.Disconnected.Failed
                        )
                    )
                }
            }
            r.status == WorkStatus.PROGRESS && (viewModel.uiState.value as HomeViewModel.UiState?)?.isUserInitiatedReconnection() == true -> {
                (viewModel.uiState.value as HomeViewModel.UiState?)?.let {
                    viewModel.uiState.setValue(
                        it.copy(
                            connectionState = HomeViewModel.ConnectionState.Connecting
                        )
                    )
                }
            }
        }
    }
}
