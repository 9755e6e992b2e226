package com.dorbevan.clearvpn.android.presentation.settings

import app.model.Destination

/**
 * Navigates to the welcome destination without a bundle.
 */
class WelcomeScreenAction(
    private val settings: SettingsViewModel
) : () -> Unit {

    override fun invoke() {
        settings.navigate(Destination.WELCOME)
    }
}
