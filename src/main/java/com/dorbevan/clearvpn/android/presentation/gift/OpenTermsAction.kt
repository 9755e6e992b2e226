/*
 * Callback that asks the view model to navigate to the TERMS destination, passing the given Bundle
 * along.
 */
package com.dorbevan.clearvpn.android.presentation.gift

import android.os.Bundle

internal class OpenTermsAction(private val viewModel: GiftProductViewModel) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        viewModel.navigate(GiftProductFragment.Destination.TERMS, bundle)
    }
}
