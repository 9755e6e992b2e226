/*
 * Opens the privacy-policy link that the support screen prepares, passing the view model's bundle
 * callback and listener to the web-routing helper.
 */
package com.dorbevan.clearvpn.android.presentation.settings.support

import android.content.Context
import app.support.routeViaWebHandler

/** Receives the prepared privacy-policy link and opens it in the app that handles it, else on the web. */
class PrivacyPolicyCallback(private val context: Context, private val viewModel: SupportViewModel) : (String) -> Unit {
    override fun invoke(url: String) = context.routeViaWebHandler(url, PrivacyBundleCallback(viewModel), PrivacyBundleListener(viewModel))
}
