/*
 * Turns a string into a bundle with actionUrlBundle and navigates the settings view model to the
 * company destination with it.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import app.support.actionUrlBundle
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment.Destination

class CompanyNameCallback(
    private val settings: SettingsViewModel
) : (String) -> Unit {

    override fun invoke(value: String) {
        settings.navigate(Destination.COMPANY, value.actionUrlBundle())
    }
}
