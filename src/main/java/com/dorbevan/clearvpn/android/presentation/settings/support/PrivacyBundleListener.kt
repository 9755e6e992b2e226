/*
 * Callback opening the PRIVACY screen with the received Bundle as arguments; it behaves exactly
 * like PrivacyBundleCallback.
 */
package com.dorbevan.clearvpn.android.presentation.settings.support

import android.os.Bundle

class PrivacyBundleListener(private val viewModel: SupportViewModel) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        viewModel.openScreen(
            SupportFragment.Screen.PRIVACY,
            p1
        )
    }
}
