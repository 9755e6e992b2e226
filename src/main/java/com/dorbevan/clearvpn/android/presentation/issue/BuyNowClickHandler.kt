/*
 * Callback that builds a bundle from the product id with actionUrlBundle and navigates the view
 * model with BUY_NOW.
 */
package com.dorbevan.clearvpn.android.presentation.issue

import app.support.actionUrlBundle

internal class BuyNowClickHandler(private val viewModel: BuyNowViewModel) : (String) -> Unit {

    override fun invoke(productId: String) {
        viewModel.navigate(BillingRetryFragment.Event.BUY_NOW, productId.actionUrlBundle())
    }
}
