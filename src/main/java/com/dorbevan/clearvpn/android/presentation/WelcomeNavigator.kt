/*
 * Ignores its Unit argument and sends the view model a welcome-screen command with no bundle.
 */
package com.dorbevan.clearvpn.android.presentation

class WelcomeNavigator(private val viewModel: DeepLinkViewModel) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.postCommand(MainActivity.Destination.WELCOME, null)
    }
}
