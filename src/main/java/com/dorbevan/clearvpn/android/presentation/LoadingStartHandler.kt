/*
 * Takes no argument and posts the Loading state to the view model's live data.
 */
package com.dorbevan.clearvpn.android.presentation

class LoadingStartHandler(private val viewModel: DeepLinkViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.stateLiveData.postValue(DeepLinkViewModel.ViewState.Loading)
    }
}
