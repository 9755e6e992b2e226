/*
 * Navigates the app settings view model to the welcome destination; it serves as
 * DeleteAccountAction's deletion callback.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app

class WelcomeNavigationAction(
    private val viewModel: AppSettingsViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.navigate(AppSettingsFragment.Destination.WELCOME)
    }
}
