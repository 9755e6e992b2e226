/*
 * Renders each forgot-password view state onto the fragment's binding. The button is disabled only
 * during Loading. Idle defers to the fragment's resetViewState, and Sent fills the instructions
 * with the address and shows the result panel. Error replaces any earlier snackbar with a new one.
 */
package com.dorbevan.clearvpn.android.presentation.forgot

import androidx.lifecycle.Observer
import app.support.show
import com.dorbevan.clearvpn.android.R
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the forgot-password view state: the input while idle, the button off while the request
 * runs, the instructions once the reset is sent and a snackbar when it failed. The mode is the
 * observed stream's number at its call site (4: the view state).
 */
class LiveDataObserver(
    private val fragment: ForgotPasswordFragment,
    private val mode: Int,
) : Observer<ForgotPasswordViewModel.ViewState> {
    override fun onChanged(state: ForgotPasswordViewModel.ViewState) {
        val binding = fragment.binding
        // The button is set before the branch for every state, so leaving Loading always
        // re-enables it.
        binding.btnEmailLogIn.isEnabled = state !is ForgotPasswordViewModel.ViewState.Loading
        when (state) {
            ForgotPasswordViewModel.ViewState.Idle -> fragment.resetViewState()
            ForgotPasswordViewModel.ViewState.Loading -> Unit
            is ForgotPasswordViewModel.ViewState.Sent -> binding.viewForgotPassResult.apply {
                emailInstructions.setText(fragment.getString(R.string.forgot_password_instructions, state.email))
                root.show()
            }
            is ForgotPasswordViewModel.ViewState.Error -> {
                // The earlier snackbar is dismissed first, so repeated failures do not stack.
                fragment.bottomSnackbar?.dismiss()
                fragment.bottomSnackbar = Snackbar.make(binding.root, R.string.forgot_password_error, Snackbar.LENGTH_LONG)
                    .also { it.show() }
            }
        }
    }
}
