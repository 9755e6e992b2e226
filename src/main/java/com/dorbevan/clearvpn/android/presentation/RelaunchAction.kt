/*
 * Takes no argument and sends the view model a relaunch command with no arguments bundle.
 */
package com.dorbevan.clearvpn.android.presentation

class RelaunchAction(private val viewModel: DeepLinkViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.postCommand(MainActivity.Destination.RELAUNCH, null)
    }
}
