/*
 * Forwards any sign-in failure to the view model's onSignInError instead of handling it here.
 */
package app.signup.actions

import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel

class SignUpErrorHandler(private val viewModel: SignUpEmailViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.onSignInError(error)
}
