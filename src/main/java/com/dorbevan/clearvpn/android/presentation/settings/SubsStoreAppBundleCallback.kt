/*
 * Navigates the settings view model to the store-app subscriptions destination with the given
 * bundle; it is SubscriptionStatusHandler's first routeToSubscriptions callback.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import android.os.Bundle
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment.Destination

class SubsStoreAppBundleCallback(
    private val settings: SettingsViewModel
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        settings.navigate(Destination.SUBS_STORE_APP, bundle)
    }
}
