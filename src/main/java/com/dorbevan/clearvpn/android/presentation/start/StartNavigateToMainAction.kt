/*
 * Deep-link launcher callback that sends the start screen to MAIN.
 */
package com.dorbevan.clearvpn.android.presentation.start

internal class StartNavigateToMainAction(private val viewModel: StartViewModel) : (() -> Unit) {

    override fun invoke() {
        viewModel.navigate(StartFragment.StartDestination.MAIN)
    }
}
