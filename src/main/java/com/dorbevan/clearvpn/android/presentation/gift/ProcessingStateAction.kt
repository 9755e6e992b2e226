/*
 * Callback that posts ProcessingState to the view model's state LiveData.
 */
package com.dorbevan.clearvpn.android.presentation.gift

internal class ProcessingStateAction(private val viewModel: GiftProductViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.state.postValue(GiftProductViewModel.GiftState.ProcessingState)
    }
}
