/*
 * Bundle-taking callback that has the view model navigate to BILLING_WEB with that bundle.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import android.os.Bundle

class EnhancerBillingWebAction(private val viewModel: SettingsViewModel) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        viewModel.navigate(
            SettingsFragment.Destination.BILLING_WEB,
            bundle
        )
    }
}
