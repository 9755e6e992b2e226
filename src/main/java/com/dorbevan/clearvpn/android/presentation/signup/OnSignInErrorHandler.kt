/*
 * Routes a sign-in failure. A ConnectionStateException retries signInWithOauth with the same
 * request, unless this is a guest upgrade; in that case it posts PremiumGuestExistsError with a
 * close action. Any other error goes to the view model's onSignInError.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import app.signup.actions.EmailSignUpCloseAction
import app.model.OauthSignRequest
import app.vpn.ConnectionStateException

class OnSignInErrorHandler(
    private val isGuestUpgrade: Boolean,
    private val viewModel: SignUpEmailViewModel,
    private val request: OauthSignRequest
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val connectionError = error is ConnectionStateException
        val state = when  {
            connectionError && !isGuestUpgrade -> {
                viewModel.signInWithOauth(request)
                // The return skips the screenState post at the end, since signInWithOauth posts
                // its own LoadingState.
                return
            }
            connectionError && isGuestUpgrade -> {
                SignUpEmailViewModel
                    .ScreenState.ErrorState
                    .PremiumGuestExistsError(
                        EmailSignUpCloseAction(viewModel)
                    )
            }
            else -> return viewModel.onSignInError(error)
        }
        viewModel.screenState.postValue(state)
    }
}
