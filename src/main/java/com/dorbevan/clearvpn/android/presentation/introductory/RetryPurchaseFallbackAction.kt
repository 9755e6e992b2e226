/*
 * Behaves the same as RetryPurchaseAction: posts CloseEvent, then calls disposeOfferFor
 * non-actively so navigation ends on THANK_YOU.
 */
package com.dorbevan.clearvpn.android.presentation.introductory

import app.model.InAppItem

internal class RetryPurchaseFallbackAction(
    private val viewModel: IntroProductViewModel,
    private val product: InAppItem
) : () -> Unit {

    override fun invoke() {
        viewModel.resultLiveData.postValue(IntroProductViewModel.PurchaseEvent.CloseEvent)
        viewModel.disposeOfferFor(product.sku, false)
    }
}
