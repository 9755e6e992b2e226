/*
 * Maps the user-flow check's result to the permission screen's next step: Connected opens
 * onboarding with no arguments, any Failure opens the paywall in onboarding mode, and Connecting
 * goes to the deep-link launcher with a main-screen action.
 */
package com.dorbevan.clearvpn.android.presentation.permission

import app.model.ProtectionState
import app.navigation.ProductsNewFragmentArgs

/**
 * Handles a protection state from [app.connection.CheckoutUseCase].
 */
class PermissionResultHandler(
    private val viewModel: PermissionViewModel
) : (ProtectionState) -> Unit {
    override fun invoke(state: ProtectionState) {
        // The branches are tried in order, and states that match none are ignored.
        when {
            state == ProtectionState.Connected -> viewModel.navigate(PermissionFragment.Destination.ONBOARDING, null)
            state is ProtectionState.Failure -> {
                val arguments = ProductsNewFragmentArgs(isOnboarding = true)
                viewModel.navigate(PermissionFragment.Destination.PAYWALL, arguments.toBundle())
            }
            state == ProtectionState.Connecting -> viewModel.checkDeepLinkFacadeUseCase.handleDeepLink(false, PermissionToMainAction(viewModel))
        }
    }
}
