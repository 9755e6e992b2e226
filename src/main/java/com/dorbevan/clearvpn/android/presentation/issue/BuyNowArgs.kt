package com.dorbevan.clearvpn.android.presentation.issue

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the payment-issue screen (billingRetryFragment in the nav graph).
 */
data class BuyNowArgs(val caller: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyNowArgs {
            bundle.classLoader = BuyNowArgs::class.java.classLoader
            return BuyNowArgs(if (bundle.containsKey("caller")) bundle.getString("caller") else null)
        }
    }
}
