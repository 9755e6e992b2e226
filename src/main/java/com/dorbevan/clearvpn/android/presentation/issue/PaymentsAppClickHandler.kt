/*
 * Callback that passes the given Bundle unchanged to the view model as the PAYMENTS_APP navigation
 * event.
 */
package com.dorbevan.clearvpn.android.presentation.issue

import android.os.Bundle

internal class PaymentsAppClickHandler(private val viewModel: BuyNowViewModel) : (Bundle) -> Unit {

    override fun invoke(args: Bundle) {
        viewModel.navigate(BillingRetryFragment.Event.PAYMENTS_APP, args)
    }
}
