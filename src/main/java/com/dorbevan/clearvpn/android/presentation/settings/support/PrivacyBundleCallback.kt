/*
 * Callback opening the PRIVACY screen, passing the received Bundle through unchanged as the
 * navigation arguments.
 */
package com.dorbevan.clearvpn.android.presentation.settings.support

import android.os.Bundle

class PrivacyBundleCallback(private val viewModel: SupportViewModel) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        viewModel.openScreen(
            SupportFragment.Screen.PRIVACY,
            p1
        )
    }
}
