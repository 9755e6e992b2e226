/*
 * Turns a failure on the sign-up code step into view-model updates. invoke takes exactly one
 * branch, checked top to bottom, so a SessionStateException is handled before either connection
 * case is tested.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import app.signup.actions.SignUpCodeBackAction
import app.model.VerifyOneTimeCodeRequest as SelectionSource
import app.support.ButtonStyle
import app.vpn.ConnectionStateException
import app.vpn.SessionStateException

class ErrorHandler(
    private val viewModel: SignUpCodeViewModel,
    private val shouldShowPaywall: Boolean,
    private val request: SelectionSource,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when {
            error is SessionStateException -> {
                viewModel.error.postValue(
                    SignUpCodeViewModel.ErrorBanner(ButtonStyle.Filled),
                )
                viewModel.state.postValue(SignUpCodeViewModel.Event.Ready)
            }
            // A connection error opens the paywall for the stored request when shouldShowPaywall
            // is false. When it is true, the handler posts a back-confirmation dialog whose action
            // wraps the same view model.
            error is ConnectionStateException && !shouldShowPaywall ->
                viewModel.openPaywall(request)
            error is ConnectionStateException && shouldShowPaywall ->
                viewModel.state.postValue(
                    SignUpCodeViewModel.Event.Dialog.BackConfirm(SignUpCodeBackAction(viewModel)),
                )
            else -> viewModel.showGenericError(error)
        }
    }
}
