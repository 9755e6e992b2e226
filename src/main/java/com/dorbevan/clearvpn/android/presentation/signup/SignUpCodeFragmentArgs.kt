/*
 * Carries the sign-up code screen's navigation arguments between a Bundle and a typed data class.
 * toBundle and fromBundle use the same five keys, so a round trip gives back an equal object.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SignUpCodeFragmentArgs(
    val prefilledEmail: String? = null,
    val isModal: Boolean = false,
    val isForDiia: Boolean = false,
    val fromSignIn: Boolean = false,
    val caller: String? = null,
) : NavArgs {
    /** The same keys fromBundle reads. */
    fun toBundle(): Bundle = Bundle().apply {
        // Null strings are still written, so the key is present and fromBundle reads it back as
        // null.
        putString("prefilledEmail", prefilledEmail)
        putBoolean("isModal", isModal)
        putBoolean("isForDiia", isForDiia)
        putBoolean("fromSignIn", fromSignIn)
        putString("caller", caller)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpCodeFragmentArgs {
            bundle.classLoader = SignUpCodeFragmentArgs::class.java.classLoader
            // A missing key falls back to the constructor default. For example, a bundle holding
            // only isModal=true gives prefilledEmail null, isModal true, isForDiia false,
            // fromSignIn false and caller null.
            return SignUpCodeFragmentArgs(
                prefilledEmail = if (bundle.containsKey("prefilledEmail")) {
                    bundle.getString("prefilledEmail")
                } else {
                    null
                },
                isModal = if (bundle.containsKey("isModal")) bundle.getBoolean("isModal") else false,
                isForDiia = if (bundle.containsKey("isForDiia")) bundle.getBoolean("isForDiia") else false,
                fromSignIn = if (bundle.containsKey("fromSignIn")) bundle.getBoolean("fromSignIn") else false,
                caller = if (bundle.containsKey("caller")) bundle.getString("caller") else null,
            )
        }
    }
}
