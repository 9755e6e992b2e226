/*
 * Acts as a no-argument retry callback that makes the code view model reload the code.
 */
package app.signup.actions

import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeViewModel

class SignUpCodeRetryAction(private val viewModel: SignUpCodeViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.reloadCode()
    }
}
