/*
 * When invoked, asks the view model to load its support tags again.
 */
package app.signup.actions

import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel

class SignUpRefreshAction(private val viewModel: SignUpEmailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadSupportTags()
    }
}
