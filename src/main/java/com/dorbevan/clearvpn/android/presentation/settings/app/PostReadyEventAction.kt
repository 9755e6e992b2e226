/*
 * Posts ReadyEvent to the settings event LiveData; AppSettingsViewModel uses it as the newsletter
 * update's success callback.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app

import com.dorbevan.clearvpn.android.presentation.settings.app.AppSettingsViewModel.AppSettingsEvent

class PostReadyEventAction(
    private val viewModel: AppSettingsViewModel
) : () -> Unit {

    override fun invoke() {
        with(viewModel) {
            eventLiveData.postValue(AppSettingsEvent.ReadyEvent)
        }
    }
}
