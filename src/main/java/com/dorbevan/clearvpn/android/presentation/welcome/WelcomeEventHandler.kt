/*
 * Routes the welcome screen on a protection state. Paused, Connected and Failure navigate
 * directly, Connecting defers to the deep-link launcher with a MAIN callback, and other states
 * navigate nowhere.
 */
package com.dorbevan.clearvpn.android.presentation.welcome

import com.dorbevan.clearvpn.android.presentation.welcome.WelcomeViewModel.WelcomeUiState
import app.model.ProtectionState
import app.navigation.ProductsNewFragmentArgs

internal class WelcomeEventHandler(private val viewModel: WelcomeViewModel) : (ProtectionState) -> Unit {

    override fun invoke(state: ProtectionState) {
        // This is posted before the branch, so every state, even an ignored one, leaves the UI in
        // Navigating. Because postValue delivers the value later, the state may change after
        // navigate runs.
        viewModel.state.postValue(WelcomeUiState.Navigating)
        when (state) {
            ProtectionState.Paused ->
                viewModel.navigate(WelcomeFragment.WelcomeDestination.PERMISSION)

            ProtectionState.Connected ->
                viewModel.navigate(WelcomeFragment.WelcomeDestination.ONBOARDING)

            is ProtectionState.Failure -> {
                val args = ProductsNewFragmentArgs(isOnboarding = true).toBundle()
                viewModel.navigate(WelcomeFragment.WelcomeDestination.PAYWALL, args)
            }

            ProtectionState.Connecting ->
                viewModel.checkDeepLinkFacadeUseCase.handleDeepLink(
                    false,
                    WelcomeNavigateToMainAction(viewModel)
                )

            else -> {}
        }
    }
}
