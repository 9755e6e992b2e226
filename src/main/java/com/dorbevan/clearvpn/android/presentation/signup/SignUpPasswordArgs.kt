/*
 * Carries the password sign-up screen's arguments through a Bundle. toBundle writes each field
 * under its own name, and fromBundle reads them back with the constructor's defaults, so a missing
 * key gives the default value.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the password sign-up screen: the address, whether back closes the
 * whole flow, the flag the flow forwards, whether it was opened from sign-in, and who opened it.
 */
data class SignUpPasswordArgs(
    val email: String? = null,
    val closeOnBack: Boolean = false,
    val forwardedFlag: Boolean = false,
    val fromSignIn: Boolean = false,
    val caller: String? = null,
) : NavArgs {

    /**
     * The keys here have to match those in fromBundle, or values are lost silently.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("email", email)
        putBoolean("closeOnBack", closeOnBack)
        putBoolean("forwardedFlag", forwardedFlag)
        putBoolean("fromSignIn", fromSignIn)
        putString("caller", caller)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpPasswordArgs {
            // The class loader is set before any read.
            bundle.classLoader = SignUpPasswordArgs::class.java.classLoader
            // A missing email or caller reads as null, and a missing boolean reads as false.
            return SignUpPasswordArgs(
                bundle.getString("email"),
                bundle.getBoolean("closeOnBack", false),
                bundle.getBoolean("forwardedFlag", false),
                bundle.getBoolean("fromSignIn", false),
                bundle.getString("caller"),
            )
        }
    }
}
