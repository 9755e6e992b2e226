/*
 * Acts as a one-argument callback that passes any throwable to the email sign-up view model's
 * sign-in error handling.
 */
package app.signup.actions

import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel

class EmailSignUpErrorHandler(private val viewModel: SignUpEmailViewModel) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        viewModel.onSignInError(throwable)
    }
}
