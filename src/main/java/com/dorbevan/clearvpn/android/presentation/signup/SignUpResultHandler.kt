/*
 * Routes the sign-up result by protection state after resetting the screen event to Idle. Paused
 * opens the permission screen, Connected opens onboarding and any Failure opens the paywall in
 * onboarding mode. Connecting goes through the permission checker before reaching main, and other
 * states only reset the event.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import app.connection.DeepLinkLauncher
import app.model.ProtectionState
import app.navigation.ProductsNewFragmentArgs

class SignUpResultHandler(
    private val viewModel: SignUpCodeViewModel,
) : (ProtectionState) -> Unit {
    override fun invoke(state: ProtectionState) {
        viewModel.state.postValue(SignUpCodeViewModel.Event.Idle)
        when (state) {
            ProtectionState.Paused -> viewModel.navigate(SignUpCodeFragment.Destination.PERMISSION, null)
            ProtectionState.Connected -> viewModel.navigate(SignUpCodeFragment.Destination.ONBOARDING, null)
            is ProtectionState.Failure -> viewModel.navigate(
                SignUpCodeFragment.Destination.PAYWALL,
                ProductsNewFragmentArgs(isOnboarding = true).toBundle(),
            )
            // manual is false because this connection was not started by hand;
            // NavigateToMainAction runs as the next step.
            ProtectionState.Connecting -> viewModel.permissionChecker.check(manual = false, NavigateToMainAction(viewModel))
            else -> {}
        }
    }
}

/** Lets a pending deep link run first (manual: the VPN was started by hand), then next. */
private fun DeepLinkLauncher.check(manual: Boolean, next: () -> Unit) = handleDeepLink(manual, next)
