/*
 * Acts as a one-argument callback that forwards a throwable to the code view model's error
 * handling.
 */
package app.signup.actions

import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeViewModel

class SignUpCodeErrorHandler(private val viewModel: SignUpCodeViewModel) :
    Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.onError(error)
    }
}
