/*
 * Sends a sign-in error to the view model's onSignInError, as SignUpErrorHandler does.
 */
package app.signup.actions

import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel

class SignUpAltErrorHandler(private val viewModel: SignUpEmailViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.onSignInError(error)
}
