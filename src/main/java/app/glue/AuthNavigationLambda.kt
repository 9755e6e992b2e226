/*
 * Posts an AUTH navigation command carrying sign-up email arguments whose caller is
 * one_time_code_link.
 */
package app.glue

import app.model.UpgradeState
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs

class AuthNavigationLambda(private val viewModel: DeepLinkViewModel, private val upgradeState: UpgradeState) : Function0<Unit> {
    override fun invoke() {
        // isModal is true only for UpgradeState.AsUpgrade; every other state opens the sign-up
        // screen non-modally.
        val signUpEmailArgs = SignUpEmailFragmentArgs(
            isModal = upgradeState is UpgradeState.AsUpgrade,
            caller = "one_time_code_link"
        )
        viewModel.postCommand(MainActivity.Destination.AUTH, signUpEmailArgs.toBundle())
    }
}
