/*
 * Posts ProceedEvent to the view model's result stream; it neither navigates nor starts a
 * purchase.
 */
package com.dorbevan.clearvpn.android.presentation.introductory

internal class ShowPurchaseFailureAction(private val viewModel: IntroProductViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.resultLiveData.postValue(IntroProductViewModel.PurchaseEvent.ProceedEvent)
    }
}
