/*
 * Callback that passes a Bundle to the view model as navigation arguments for the TERMS
 * destination.
 */
package com.dorbevan.clearvpn.android.presentation.gift

import android.os.Bundle

internal class OpenLegalAction(private val viewModel: GiftProductViewModel) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        viewModel.navigate(GiftProductFragment.Destination.TERMS, bundle)
    }
}
