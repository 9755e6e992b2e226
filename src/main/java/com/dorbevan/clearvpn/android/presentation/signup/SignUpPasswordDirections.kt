/*
 * Holds the arguments the password sign-up screen passes on, plus three NavDirections.
 * ResetPasswordArgs goes to and from a Bundle with the same defaults on both sides, so a missing
 * key reads back as the constructor default. Each direction class pairs a fixed action id with a
 * bundle that another screen's args class builds on each getArguments call. As data classes,
 * directions with equal fields compare equal.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.forgot.ForgotPasswordArgs
import com.dorbevan.clearvpn.android.presentation.signin.SignInArgs

/**
 * Arguments the password sign-up screen sends with its sign-in and email sign-up commands:
 * whether the next screen shows back and close, who opened the flow and the sign-in mode.
 */
data class ResetPasswordArgs(
    val isBackVisible: Boolean = true,
    val isCloseVisible: Boolean = false,
    val caller: String? = null,
    val entryType: Int = 0,
) : NavArgs {

    /**
     * The keys match fromBundle; entryType is stored as an Int.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isBackVisible", isBackVisible)
        putBoolean("isCloseVisible", isCloseVisible)
        putString("caller", caller)
        putInt("entryType", entryType)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordArgs {
            // A missing isBackVisible reads as true, matching the constructor default.
            bundle.classLoader = ResetPasswordArgs::class.java.classLoader
            return ResetPasswordArgs(
                bundle.getBoolean("isBackVisible", true),
                bundle.getBoolean("isCloseVisible", false),
                bundle.getString("caller"),
                bundle.getInt("entryType", 0),
            )
        }
    }
}

/** Password sign-up to sign-in; a flow with close is shown modally. */
data class ResetPasswordDirection(val isBackVisible: Boolean, val isCloseVisible: Boolean, val caller: String?, val entryType: Int) : NavDirections {
    override fun getActionId(): Int = R.id.to_sign_in
    /**
     * SignInArgs receives isCloseVisible, null, caller and entryType, in that order.
     */
    override fun getArguments(): Bundle = SignInArgs(isCloseVisible, null, caller, entryType).toBundle()
}

/** Password sign-up back to the email sign-up screen. */
data class SignInDirection(val isBackVisible: Boolean, val isCloseVisible: Boolean, val caller: String?, val entryType: Int) : NavDirections {
    override fun getActionId(): Int = R.id.to_sign_up_email
    /**
     * SignUpEmailFragmentArgs receives isCloseVisible, false, caller and null, in that order.
     */
    override fun getArguments(): Bundle = SignUpEmailFragmentArgs(isCloseVisible, false, caller, null).toBundle()
}

/** Password sign-up to forgot password, with the address. */
data class SignUpDirection(val caller: String?, val email: String?) : NavDirections {
    override fun getActionId(): Int = R.id.forgotPasswordFragment
    /**
     * The address and caller go to ForgotPasswordArgs in that order.
     */
    override fun getArguments(): Bundle = ForgotPasswordArgs(email, caller).toBundle()
}
