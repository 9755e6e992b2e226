/*
 * Does the same as RelaunchAction: it sends the view model a relaunch command with no bundle.
 */
package com.dorbevan.clearvpn.android.presentation

class RelaunchActionB(private val viewModel: DeepLinkViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.postCommand(MainActivity.Destination.RELAUNCH, null)
    }
}
