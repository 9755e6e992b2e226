/*
 * Deletes the account from the settings screen. It sends a Closed analytics event, then subscribes
 * the deletion use case with WelcomeNavigationAction as its callback, keeping the subscription in
 * the view model's disposables.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app

import app.analytics.AppEvent
import app.usecase.addTo
import app.usecase.subscribeWithDefaults

class DeleteAccountAction(
    private val fragment: AppSettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.apply {
            analyticsPipe.send(AppEvent.Closed)
            addTo(
                disposables,
                deleteAccountUseCase.subscribeWithDefaults(
                    WelcomeNavigationAction(this)
                )
            )
        }
    }
}
