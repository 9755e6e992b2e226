/*
 * Callback opening the TERMS screen with the received Bundle; openTerms passes it to
 * routeViaWebHandler second, after Catalog.
 */
package com.dorbevan.clearvpn.android.presentation.settings.support

import android.os.Bundle

class TermsBundleCallback(private val viewModel: SupportViewModel) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        viewModel.openScreen(
            SupportFragment.Screen.TERMS,
            p1
        )
    }
}
