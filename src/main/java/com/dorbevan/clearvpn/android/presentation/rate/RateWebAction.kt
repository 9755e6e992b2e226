/*
 * Callback that forwards the Bundle it receives to the view model as RATE_WEB navigation.
 */
package com.dorbevan.clearvpn.android.presentation.rate

import android.os.Bundle

internal class RateWebAction(val viewModel: AppRateViewModel) : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        viewModel.sendAction(AppRateFragment.Action.RATE_WEB, args)
    }
}
