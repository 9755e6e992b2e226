/*
 * Forwards an already built argument bundle to the settings view model as navigation to the
 * billing web destination.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import android.os.Bundle
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment.Destination

class BillingWebBundleCallback(
    private val settings: SettingsViewModel
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        settings.navigate(Destination.BILLING_WEB, bundle)
    }
}
