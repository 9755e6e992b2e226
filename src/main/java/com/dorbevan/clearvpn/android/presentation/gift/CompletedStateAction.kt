/*
 * Completion callback that posts CompletedState, then disposes the product's offer without
 * closing, which ends at the thank-you destination.
 */
package com.dorbevan.clearvpn.android.presentation.gift

import app.model.InAppItem

internal class CompletedStateAction(private val viewModel: GiftProductViewModel, private val product: InAppItem) : () -> Unit {
    override fun invoke() {
        viewModel.state.postValue(GiftProductViewModel.GiftState.CompletedState)
        viewModel.disposeOffer(product.sku, false)
    }
}
