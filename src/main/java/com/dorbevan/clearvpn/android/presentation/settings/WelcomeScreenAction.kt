/*
 * Parameterless callback that asks the settings view model to navigate to the welcome destination.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment.Destination

class WelcomeScreenAction(
    private val settings: SettingsViewModel
) : () -> Unit {

    override fun invoke() {
        settings.navigate(Destination.WELCOME)
    }
}
