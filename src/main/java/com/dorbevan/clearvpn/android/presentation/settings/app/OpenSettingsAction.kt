/*
 * Only sends a Dismissed analytics event through the fragment's view model; nothing is navigated
 * here.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app

import app.analytics.AppEvent

class OpenSettingsAction(
    private val fragment: AppSettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel
            .analyticsPipe.send(AppEvent.Dismissed)
    }
}
