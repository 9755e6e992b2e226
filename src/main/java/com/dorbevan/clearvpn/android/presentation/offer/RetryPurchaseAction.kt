/*
 * Purchase completion callback: posts PurchasedState, then releases the offer's SKU with isRetry
 * false, which navigates the offer screen to THANK_YOU.
 */
package com.dorbevan.clearvpn.android.presentation.offer

import com.dorbevan.clearvpn.android.presentation.offer.OfferViewModel.OfferState

import app.model.PreparedOfferBundle

internal class RetryPurchaseAction(
    private val viewModel: OfferViewModel,
    private val offer: PreparedOfferBundle
) : () -> Unit {

    override fun invoke() {
        viewModel.stateLiveData.postValue(OfferState.PurchasedState)
        viewModel.disposeOffer(offer.offerSku, false)
    }
}
