/*
 * Callback opening the RATE_APP screen with the received Bundle; rateApp passes it to
 * routeToOwnAppOrStore as the first route.
 */
package com.dorbevan.clearvpn.android.presentation.settings.support

import android.os.Bundle

class DeviceEntity(private val viewModel: SupportViewModel) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        viewModel.openScreen(
            SupportFragment.Screen.RATE_APP,
            p1
        )
    }
}
