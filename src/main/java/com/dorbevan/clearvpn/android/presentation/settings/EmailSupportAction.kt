/*
 * Parameterless callback that asks the settings view model to navigate to the email destination.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment.Destination

class EmailSupportAction(
    private val settings: SettingsViewModel
) : () -> Unit {

    override fun invoke() {
        settings.navigate(Destination.EMAIL)
    }
}
