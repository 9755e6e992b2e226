/*
 * Stores each typed code as InputState.Typed in the current UI state. If the UI state has no value
 * yet, the text is dropped.
 */
package com.dorbevan.clearvpn.android.presentation.signup

class InputCodeChangedHandler(
    private val viewModel: SignUpCodeViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.uiState.value?.let { uiState ->
            viewModel.uiState.value = uiState.copy(input = SignUpCodeViewModel.InputState.Typed(text))
        }
    }
}
