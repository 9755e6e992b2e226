/*
 * Navigates to the main destination; SignUpResultHandler passes it as the follow-up after the
 * connecting check.
 */
package com.dorbevan.clearvpn.android.presentation.signup

class NavigateToMainAction(
    private val viewModel: SignUpCodeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(SignUpCodeFragment.Destination.MAIN)
    }
}
