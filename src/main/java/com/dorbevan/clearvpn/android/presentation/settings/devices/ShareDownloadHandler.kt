/*
 * Receives the prepared string, posts ActionClicked, then dispatches SHARE_DOWNLOAD with that
 * string converted to a Bundle by actionUrlBundle.
 */
package com.dorbevan.clearvpn.android.presentation.settings.devices

import app.support.actionUrlBundle

internal class ShareDownloadHandler(private val viewModel: DevicesViewModel) : (String) -> Unit {
    override fun invoke(deviceId: String) {
        viewModel.events.postValue(DevicesViewModel.UiEvent.ActionClicked)
        viewModel.dispatch(
            DevicesFragment.Action.SHARE_DOWNLOAD,
            deviceId.actionUrlBundle()
        )
    }
}
