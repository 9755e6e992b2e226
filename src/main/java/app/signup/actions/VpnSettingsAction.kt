/*
 * When invoked, sends SignUpEmailFragment's VPN_SETTINGS action through the view model's
 * sendAction, leaving the handling to whatever receives it.
 */
package app.signup.actions

import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragment
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel

class VpnSettingsAction(private val viewModel: SignUpEmailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sendAction(SignUpEmailFragment.Action.VPN_SETTINGS)
    }
}
