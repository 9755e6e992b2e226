package com.dorbevan.clearvpn.android.presentation.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

/** Where the email sign-up screen leads besides the code screen: password sign-in and sign-up. */
object SignUpEmailFragmentDirections {

    /** The password sign-in with the typed email; skip is not offered there. */
    fun actionGlobalSignIn(email: String?, isModal: Boolean, showSkip: Boolean, caller: String?): NavDirections =
        Directions(R.id.to_sign_in, Bundle().apply {
            putBoolean("isModal", isModal)
            putString("prefilledEmail", email)
            putString("caller", caller)
        })

    /** The password sign-up with the typed email; fromSignIn tells it came from the sign-in. */
    fun actionSignupEmailToSignupPassword(email: String?, isModal: Boolean, showSkip: Boolean, fromSignIn: Boolean, caller: String?): NavDirections =
        Directions(R.id.to_sign_up_password, SignUpPasswordArgs(email, isModal, showSkip, fromSignIn, caller).toBundle())

    private class Directions(private val actionId: Int, private val arguments: Bundle) : NavDirections {
        override fun getActionId(): Int = actionId
        override fun getArguments(): Bundle = arguments
    }
}
