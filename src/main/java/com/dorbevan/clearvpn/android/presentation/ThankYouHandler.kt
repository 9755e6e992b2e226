/*
 * Posts Dismissed to clear the current state, then sends the view model a thank-you navigation
 * command with no bundle.
 */
package com.dorbevan.clearvpn.android.presentation

class ThankYouHandler(private val viewModel: DeepLinkViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.stateLiveData.postValue(DeepLinkViewModel.ViewState.Dismissed)
        viewModel.postCommand(MainActivity.Destination.THANK_YOU, null)
    }
}
