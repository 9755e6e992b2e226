/*
 * A no-argument callback that, when invoked, asks the DeepLinkViewModel to navigate to the AUTH
 * destination with fixed sign-up arguments.
 */
package app.glue

import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs

/**
 * Action of the premium-guest dialog ("link account"): opens the email sign-up over the current
 * screen, so the guest's plan moves to the account that signs in.
 */
class PremiumGuestLambda(private val viewModel: DeepLinkViewModel) : Function0<Unit> {
    override fun invoke() {
        // caller identifies this entry point to the sign-up screen.
        val args = SignUpEmailFragmentArgs(isModal = true, caller = "auto_login_link")
        // The arguments travel as a Bundle beside the destination.
        viewModel.postCommand(MainActivity.Destination.AUTH, args.toBundle())
    }
}
