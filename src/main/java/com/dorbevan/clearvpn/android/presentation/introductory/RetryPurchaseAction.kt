/*
 * Posts CloseEvent, then runs the non-active offer flow for the product's sku, which ends on the
 * THANK_YOU screen.
 */
package com.dorbevan.clearvpn.android.presentation.introductory

import app.model.InAppItem

internal class RetryPurchaseAction(
    private val viewModel: IntroProductViewModel,
    private val product: InAppItem
) : () -> Unit {

    override fun invoke() {
        viewModel.resultLiveData.postValue(IntroProductViewModel.PurchaseEvent.CloseEvent)
        viewModel.disposeOfferFor(product.sku,false)
    }
}
