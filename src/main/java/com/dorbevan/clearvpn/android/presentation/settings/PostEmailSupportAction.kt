/*
 * Posts an email-success message to the settings view state. The message carries an
 * EmailSupportAction bound to the same view model as its action.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel.ViewState

class PostEmailSupportAction(
    private val settings: SettingsViewModel
) : () -> Unit {

    override fun invoke() {
        settings.state.postValue(
            ViewState.Message.ShowEmailSuccess(
                action = EmailSupportAction(settings)
            )
        )
    }
}
