/*
 * Ignores its Unit argument and posts the Dismissed state to the view model's live data.
 */
package com.dorbevan.clearvpn.android.presentation

class ProgressDismissHandler(private val viewModel: DeepLinkViewModel) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.stateLiveData.postValue(DeepLinkViewModel.ViewState.Dismissed)
    }
}
