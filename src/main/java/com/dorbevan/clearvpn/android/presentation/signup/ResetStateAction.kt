/*
 * Resets the screen by posting the Idle event. When UI state exists, it also sets the status to
 * Running and keeps the entered input.
 */
package com.dorbevan.clearvpn.android.presentation.signup

class ResetStateAction(
    private val viewModel: SignUpCodeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.state.postValue(SignUpCodeViewModel.Event.Idle)
        viewModel.uiState.value?.let { uiState ->
            viewModel.uiState.value = uiState.copy(
                status = SignUpCodeViewModel.Status.Running,
                input = uiState.input,
            )
        }
    }
}
