/*
 * Turns a protection state into a navigation command on the view model: three states go to fixed
 * destinations with no arguments, and a Failure opens the paywall with onboarding arguments.
 */
package com.dorbevan.clearvpn.android.presentation

import android.os.Bundle
import app.model.ProtectionState
import app.navigation.ProductsNewFragmentArgs

class NavigationRouter(
    private val viewModel: DeepLinkViewModel
) : (ProtectionState) -> Unit {
    override fun invoke(state: ProtectionState) {
        when (state) {
            ProtectionState.Connecting -> viewModel.postCommand(MainActivity.Destination.MAIN, null)
            ProtectionState.Paused -> viewModel.postCommand(MainActivity.Destination.PERMISSION, null)
            ProtectionState.Connected -> viewModel.postCommand(MainActivity.Destination.ONBOARDING, null)
            is ProtectionState.Failure -> {
                // Every Failure, whatever it carries, opens the paywall with isOnboarding set to
                // true in the fragment args bundle.
                val args: Bundle = ProductsNewFragmentArgs(isOnboarding = true).toBundle()
                viewModel.postCommand(MainActivity.Destination.PAYWALL, args)
            }
            // Signed out or with a link pending: the screen already shown stays.
            ProtectionState.Disabled, ProtectionState.Stopped -> Unit
        }
    }
}
