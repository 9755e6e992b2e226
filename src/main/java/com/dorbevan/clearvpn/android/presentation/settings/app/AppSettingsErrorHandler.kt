/*
 * Handles a failed account-settings call by reposting a copy of the current screen state, if one
 * exists, and then posting an error event. A ServiceStateException2 maps to the no-network
 * message; any other throwable maps to the generic error.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app

import app.vpn.ServiceStateException2
import com.dorbevan.clearvpn.android.presentation.settings.app.AppSettingsViewModel.AppSettingsEvent

class AppSettingsErrorHandler(
    private val viewModel: AppSettingsViewModel
) : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        with(viewModel) {
            screenState.value?.also {
                screenState.postValue(it.copy())
            }
            eventLiveData.postValue(
                when (value) {
                    is ServiceStateException2 ->
                        AppSettingsEvent.AppSettingsMessage.NoNetworkErrorMessage
                    else -> AppSettingsEvent.AppSettingsMessage.GenericErrorMessage
                }
            )
        }
    }
}
