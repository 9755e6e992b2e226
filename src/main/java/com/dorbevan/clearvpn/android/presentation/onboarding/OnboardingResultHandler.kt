/*
 * Maps the user-flow check's result to the onboarding screen's next step, passing Connecting to
 * the deep-link launcher with an action that opens the main screen.
 */
package com.dorbevan.clearvpn.android.presentation.onboarding

import app.model.ProtectionState
import app.navigation.ProductsNewFragmentArgs

/**
 * Handles a protection state from [app.connection.CheckoutUseCase].
 */
class OnboardingResultHandler(
    private val viewModel: OnboardingViewModel
) : (ProtectionState) -> Unit {
    override fun invoke(state: ProtectionState) {
        when {
            state == ProtectionState.Connecting -> viewModel.checkDeepLinkFacadeUseCase.handleDeepLink(false, OnboardingToMainAction(viewModel))
            // Any Failure subtype opens the paywall in onboarding mode; other states match no
            // branch and are ignored.
            state is ProtectionState.Failure -> {
                val arguments = ProductsNewFragmentArgs(isOnboarding = true)
                viewModel.navigate(OnboardingFragment.Destination.PAYWALL, arguments.toBundle())
            }
        }
    }
}
