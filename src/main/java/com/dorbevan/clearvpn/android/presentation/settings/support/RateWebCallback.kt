/*
 * Callback opening the RATE_WEB screen with the received Bundle; rateApp passes it to
 * routeToOwnAppOrStore as the second route.
 */
package com.dorbevan.clearvpn.android.presentation.settings.support

import android.os.Bundle

class RateWebCallback(private val viewModel: SupportViewModel) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        viewModel.openScreen(
            SupportFragment.Screen.RATE_WEB,
            p1
        )
    }
}
