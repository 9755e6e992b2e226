/*
 * Ignores its Unit argument and posts the account-deleted error state, whose callback is a
 * HideLambda bound to the view model.
 */
package com.dorbevan.clearvpn.android.presentation

import app.glue.HideLambda

class ErrorHandler(private val viewModel: DeepLinkViewModel) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.stateLiveData.postValue(
            DeepLinkViewModel.ViewState.ErrorState.AccountDeletedError(HideLambda(viewModel))
        )
    }
}
