/*
 * Navigates the sign-up view model to the DEVICES destination and passes the received URL along as
 * an action-URL bundle.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import app.support.actionUrlBundle

class OnDevicesLoaded(private val viewModel: SignUpEmailViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.navigate(SignUpEmailFragment.Destination.DEVICES, url.actionUrlBundle())
    }
}
