/*
 * Passes each bundle it is invoked with to the view model's sendAnalytics under the BILLING_WEB
 * action.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut.expanded

import android.os.Bundle

class BillingWebBundleForwarder(val viewModel: ShortcutExpandedViewModel) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        viewModel.sendAnalytics(ShortcutExpandedFragment.AnalyticsAction.BILLING_WEB, bundle)
    }
}
