/*
 * NavDirections objects for the screens reachable from sign-in. Each pairs an action id with a
 * bundle built by the destination's own argument class, so the keys are the ones that destination
 * reads.
 */
package com.dorbevan.clearvpn.android.presentation.signin

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation.ProductsNewFragmentArgs
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.forgot.ForgotPasswordArgs
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs
import com.dorbevan.clearvpn.android.presentation.signup.SignUpPasswordArgs

/** Sign-in to forgot password, with the typed address. */
data class SignInPrefilledEvent(val caller: String?, val prefilledEmail: String?) : NavDirections {
    override fun getActionId(): Int = R.id.to_forgot_pass
    /**
     * ForgotPasswordArgs takes the email first and the caller second, the reverse of this class's
     * field order.
     */
    override fun getArguments(): Bundle = ForgotPasswordArgs(prefilledEmail, caller).toBundle()
}

/** Sign-in to the email sign-up screen. */
data class SignUpEmailEvent(val isModal: Boolean, val isForDiia: Boolean, val caller: String?, val email: String?) : NavDirections {
    override fun getActionId(): Int = R.id.to_sign_up_email
    /**
     * Fields are passed by position, so their order must match the SignUpEmailFragmentArgs
     * constructor.
     */
    override fun getArguments(): Bundle = SignUpEmailFragmentArgs(isModal, isForDiia, caller, email).toBundle()
}

/** Sign-in to the password sign-up screen, with the typed address. */
data class SignUpPasswordEvent(
    val email: String?,
    val closeOnBack: Boolean,
    val forwardedFlag: Boolean,
    val fromSignIn: Boolean,
    val caller: String?,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_sign_up
    /**
     * The same positional rule applies: email, closeOnBack, forwardedFlag, fromSignIn and caller,
     * in SignUpPasswordArgs' order.
     */
    override fun getArguments(): Bundle = SignUpPasswordArgs(email, closeOnBack, forwardedFlag, fromSignIn, caller).toBundle()
}

/** Signed in: the main screen, which clears the back stack. */
data class SignInDone(val caller: String?, val source: String?, val campaign: String?) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_main
    override fun getArguments(): Bundle = Bundle()
}

/** The paywall, with its arguments. */
data class PaywallEvent(
    val caller: String?,
    val utmSource: String?,
    val utmMedium: String?,
    val utmCampaign: String?,
    val isOnboarding: Boolean,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_paywall
    /**
     * The five fields map to ProductsNewFragmentArgs in the same order, ending with the onboarding
     * flag.
     */
    override fun getArguments(): Bundle = ProductsNewFragmentArgs(caller, utmSource, utmMedium, utmCampaign, isOnboarding).toBundle()
}
