/*
 * Retries by posting Loading, then calling disposeOffer with the saved linkUrl. When linkUrl is
 * null, only Loading is posted.
 */
package com.dorbevan.clearvpn.android.presentation.product

class RetryPurchaseAction(val viewModel: ProductViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.events.postValue(ProductViewModel.ProductEvent.Loading)
        viewModel.linkUrl?.let { viewModel.disposeOffer(it,false) }
    }
}
