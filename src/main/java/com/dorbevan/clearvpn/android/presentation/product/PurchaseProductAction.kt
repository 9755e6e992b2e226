/*
 * Starts buying an offer: it posts Loading, then calls disposeOffer with the offer's sku and
 * allowRestore false, which leads to THANK_YOU on success.
 */
package com.dorbevan.clearvpn.android.presentation.product

import app.model.InAppItem

class PurchaseProductAction(val viewModel: ProductViewModel, val offer: InAppItem) : Function0<Unit> {
    override fun invoke() {
        viewModel.events.postValue(ProductViewModel.ProductEvent.Loading)
        viewModel.disposeOffer(offer.sku,false)
    }
}
