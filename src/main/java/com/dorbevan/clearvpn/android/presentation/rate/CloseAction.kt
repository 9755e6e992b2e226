/*
 * Callback that asks the rate view model to navigate with CLOSE.
 */
package com.dorbevan.clearvpn.android.presentation.rate

internal class CloseAction(val viewModel: AppRateViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sendAction(AppRateFragment.Action.CLOSE)
    }
}
