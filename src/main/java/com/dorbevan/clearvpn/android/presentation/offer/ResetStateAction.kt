/*
 * Callback that sets the offer view model's stateLiveData back to IdleState via postValue.
 */
package com.dorbevan.clearvpn.android.presentation.offer

import com.dorbevan.clearvpn.android.presentation.offer.OfferViewModel.OfferState

internal class ResetStateAction(private val viewModel: OfferViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.stateLiveData.postValue(OfferState.IdleState)
    }
}
