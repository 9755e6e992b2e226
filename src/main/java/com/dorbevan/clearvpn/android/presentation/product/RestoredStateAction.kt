/*
 * Posts the Restored event to the product screen's events when invoked.
 */
package com.dorbevan.clearvpn.android.presentation.product

class RestoredStateAction(val viewModel: ProductViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.events.postValue(ProductViewModel.ProductEvent.Restored)
    }
}
