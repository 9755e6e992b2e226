/*
 * Hand-written NavArgs whose bundle keys "email" and "caller" must match what senders put in the
 * bundle. toBundle and fromBundle mirror each other, and an absent key reads back as null.
 */
package com.dorbevan.clearvpn.android.presentation.forgot

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the forgot-password screen: the address to prefill and who opened it.
 * The sign-in screen sends the same bundle, naming the address prefilledEmail.
 */
data class ForgotPasswordArgs(
    val email: String? = null,
    val caller: String? = null,
) : NavArgs {

    val prefilledEmail: String? get() = email

    fun toBundle(): Bundle = Bundle().apply {
        putString("email", email)
        putString("caller", caller)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordArgs {
            bundle.classLoader = ForgotPasswordArgs::class.java.classLoader
            return ForgotPasswordArgs(bundle.getString("email"), bundle.getString("caller"))
        }
    }
}
