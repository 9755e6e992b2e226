/*
 * Deep-link launcher callback that sends the welcome screen to MAIN when invoked.
 */
package com.dorbevan.clearvpn.android.presentation.welcome

internal class WelcomeNavigateToMainAction(private val viewModel: WelcomeViewModel) : (() -> Unit) {

    override fun invoke() {
        viewModel.navigate(WelcomeFragment.WelcomeDestination.MAIN)
    }
}
