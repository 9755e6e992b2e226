/*
 * Navigates to the devices destination, passing the given URL packed into a Bundle by
 * actionUrlBundle.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import app.support.actionUrlBundle

class NavigateToDevicesHandler(
    private val viewModel: SignUpCodeViewModel,
) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.navigate(SignUpCodeFragment.Destination.DEVICES, url.actionUrlBundle())
    }
}
