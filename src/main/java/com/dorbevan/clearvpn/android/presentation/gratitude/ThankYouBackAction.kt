/*
 * Back action for the thank-you screen: calling it navigates the given view model to BACK.
 */
package com.dorbevan.clearvpn.android.presentation.gratitude

internal class ThankYouBackAction(private val viewModel: ThankYouViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.navigate(ThankYouFragment.Screen.BACK)
    }
}
