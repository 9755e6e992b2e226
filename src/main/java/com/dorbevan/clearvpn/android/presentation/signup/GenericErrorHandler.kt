/*
 * Handles failures like ErrorHandler but without the connection branches. A SessionStateException
 * shows a filled error banner and posts Ready, and any other throwable goes to showGenericError.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import app.support.ButtonStyle
import app.vpn.SessionStateException

class GenericErrorHandler(
    private val viewModel: SignUpCodeViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (error is SessionStateException) {
            viewModel.error.postValue(
                SignUpCodeViewModel.ErrorBanner(ButtonStyle.Filled),
            )
            viewModel.state.postValue(SignUpCodeViewModel.Event.Ready)
        } else {
            viewModel.showGenericError(error)
        }
    }
}
