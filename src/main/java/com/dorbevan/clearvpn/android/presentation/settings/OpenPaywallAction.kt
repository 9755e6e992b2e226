/*
 * Callback that opens the paywall through the fragment's view model, passing caller "settings".
 */
package com.dorbevan.clearvpn.android.presentation.settings

class OpenPaywallAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel().openPaywall(fragment.requireContext(), "settings")
    }
}
