/*
 * Navigates the welcome screen to TERMS, passing the received bundle unchanged as its arguments.
 */
package com.dorbevan.clearvpn.android.presentation.welcome

import android.os.Bundle

internal class OpenTermsScreenAltHandler(private val viewModel: WelcomeViewModel) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        viewModel.navigate(WelcomeFragment.WelcomeDestination.TERMS, bundle)
    }
}
