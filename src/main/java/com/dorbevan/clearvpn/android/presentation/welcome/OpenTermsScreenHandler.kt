/*
 * Sends the welcome screen to TERMS, forwarding the given bundle as navigation arguments.
 */
package com.dorbevan.clearvpn.android.presentation.welcome

import android.os.Bundle

internal class OpenTermsScreenHandler(private val viewModel: WelcomeViewModel) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        viewModel.navigate(WelcomeFragment.WelcomeDestination.TERMS, bundle)
    }
}
