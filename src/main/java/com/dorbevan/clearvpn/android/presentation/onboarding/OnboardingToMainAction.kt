/*
 * Callable that moves the onboarding view model to MAIN; handed to handleDeepLink on Connecting.
 */
package com.dorbevan.clearvpn.android.presentation.onboarding

/**
 * Navigates to the main screen.
 */
class OnboardingToMainAction(
    private val viewModel: OnboardingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(OnboardingFragment.Destination.MAIN)
    }
}
