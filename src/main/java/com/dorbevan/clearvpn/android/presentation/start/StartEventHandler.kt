/*
 * Maps a protection state from the user-flow check to the start screen's next step. Stopped,
 * Paused and Connected navigate directly, Disabled and Connecting go through the deep-link
 * launcher, and any other state is ignored.
 */
package com.dorbevan.clearvpn.android.presentation.start

import com.dorbevan.clearvpn.android.presentation.signup.NoOpCallback
import app.model.ProtectionState
import app.navigation.ProductsNewFragmentArgs

internal class StartEventHandler(private val viewModel: StartViewModel) : (ProtectionState) -> Unit {

    override fun invoke(state: ProtectionState) {
        when (state) {
            ProtectionState.Stopped ->
                viewModel.navigate(StartFragment.StartDestination.WELCOME)

            ProtectionState.Disabled ->
                viewModel.checkDeepLinkFacadeUseCase.handleDeepLink(true, NoOpCallback)

            is ProtectionState.Failure -> {
                // Failure opens the paywall flagged as onboarding, with its arguments built as a
                // bundle.
                val args = ProductsNewFragmentArgs(isOnboarding = true).toBundle()
                viewModel.navigate(StartFragment.StartDestination.PAYWALL, args)
            }

            ProtectionState.Paused ->
                viewModel.navigate(StartFragment.StartDestination.PERMISSION)

            // Connecting passes a callback that navigates to MAIN, while Disabled passes a no-op
            // one.
            ProtectionState.Connecting ->
                viewModel.checkDeepLinkFacadeUseCase.handleDeepLink(false, StartNavigateToMainAction(viewModel))

            ProtectionState.Connected ->
                viewModel.navigate(StartFragment.StartDestination.ONBOARDING)

            else -> {}
        }
    }
}
