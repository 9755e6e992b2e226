/*
 * Holds the sign-in screen's navigation arguments and converts them to and from a Bundle under
 * fixed string keys.
 */
package com.dorbevan.clearvpn.android.presentation.signin

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the sign-in screen, under the keys its openers put: shown modally or
 * not, the email to prefill, who opened it and the sign-in mode's ordinal.
 */
data class SignInArgs(
    val isModal: Boolean = false,
    val prefilledEmail: String? = null,
    val caller: String? = null,
    val modeOrdinal: Int = 0,
) : NavArgs {

    /**
     * These keys must match the ones read in fromBundle; null strings are stored as null entries.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isModal", isModal)
        putString("prefilledEmail", prefilledEmail)
        putString("caller", caller)
        putInt("modeOrdinal", modeOrdinal)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInArgs {
            // Missing keys fall back to the constructor's defaults: false, null and 0.
            bundle.classLoader = SignInArgs::class.java.classLoader
            return SignInArgs(
                bundle.getBoolean("isModal", false),
                bundle.getString("prefilledEmail"),
                bundle.getString("caller"),
                bundle.getInt("modeOrdinal", 0),
            )
        }
    }
}
