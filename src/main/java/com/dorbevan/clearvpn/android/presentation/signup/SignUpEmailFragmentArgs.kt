/*
 * Converts the sign-up email screen's navigation arguments to and from a Bundle. Its keys match
 * SignUpCodeFragmentArgs, so either class can read the other's bundle; this class ignores
 * fromSignIn, and the other reads it as false when absent.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SignUpEmailFragmentArgs(
    val isModal: Boolean = false,
    val isForDiia: Boolean = false,
    val caller: String? = null,
    val prefilledEmail: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isModal", isModal)
        result.putBoolean("isForDiia", isForDiia)
        result.putString("caller", caller)
        result.putString("prefilledEmail", prefilledEmail)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpEmailFragmentArgs {
            bundle.classLoader = SignUpEmailFragmentArgs::class.java.classLoader
            // Absent keys fall back to the defaults, so an empty bundle gives isModal and
            // isForDiia false and caller and prefilledEmail null.
            return SignUpEmailFragmentArgs(
                isModal = if (bundle.containsKey("isModal")) bundle.getBoolean("isModal") else false,
                isForDiia = if (bundle.containsKey("isForDiia")) bundle.getBoolean("isForDiia") else false,
                caller = if (bundle.containsKey("caller")) bundle.getString("caller") else null,
                prefilledEmail = if (bundle.containsKey("prefilledEmail")) {
                    bundle.getString("prefilledEmail")
                } else {
                    null
                },
            )
        }
    }
}
