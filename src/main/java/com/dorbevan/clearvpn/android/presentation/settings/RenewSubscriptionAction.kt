/*
 * Callback that calls renewSubscription on the fragment's view model with the fragment's context.
 */
package com.dorbevan.clearvpn.android.presentation.settings

class RenewSubscriptionAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel().renewSubscription(fragment.requireContext())
    }
}
