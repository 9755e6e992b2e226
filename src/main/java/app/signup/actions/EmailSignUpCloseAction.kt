/*
 * Acts as a no-argument close callback that makes the email sign-up view model load support tags.
 */
package app.signup.actions

import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel

class EmailSignUpCloseAction(private val viewModel: SignUpEmailViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.loadSupportTags()
    }
}
