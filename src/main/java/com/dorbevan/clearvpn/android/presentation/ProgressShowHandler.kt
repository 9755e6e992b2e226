/*
 * Ignores its Unit argument and posts the Loading state, the same state that LoadingStartHandler
 * posts.
 */
package com.dorbevan.clearvpn.android.presentation

class ProgressShowHandler(private val viewModel: DeepLinkViewModel) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.stateLiveData.postValue(DeepLinkViewModel.ViewState.Loading)
    }
}
