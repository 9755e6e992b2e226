/*
 * Acts as a no-argument back callback that makes the code view model reload the code.
 */
package app.signup.actions

import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeViewModel

class SignUpCodeBackAction(private val viewModel: SignUpCodeViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.reloadCode()
    }
}
