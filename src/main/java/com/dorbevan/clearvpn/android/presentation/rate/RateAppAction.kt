/*
 * Callback that forwards the Bundle it receives to the view model as RATE_APP navigation.
 */
package com.dorbevan.clearvpn.android.presentation.rate

import android.os.Bundle

internal class RateAppAction(val viewModel: AppRateViewModel) : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        viewModel.sendAction(AppRateFragment.Action.RATE_APP, args)
    }
}
