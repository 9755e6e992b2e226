/*
 * Takes a URL and asks the view model to open the devices screen, passing the URL packed into a
 * bundle by actionUrlBundle.
 */
package com.dorbevan.clearvpn.android.presentation

import app.support.actionUrlBundle

class DevicesHandler(private val viewModel: DeepLinkViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.postCommand(
            MainActivity.Destination.DEVICES,
            url.actionUrlBundle()
        )
    }
}
