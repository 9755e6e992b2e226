/*
 * Writes a new app mode into the settings screen state by copying the current state, so its other
 * fields survive, or by starting a default state when none exists yet.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import app.model.ApiConfig
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel.State as ScreenState

class AppModeHandler(
    private val settings: SettingsViewModel
) : (ApiConfig) -> Unit {

    override fun invoke(appMode: ApiConfig) {
        val state = settings.screenState.value
        when (state != null) {
            true ->
                state.copy(appMode = appMode)
            else ->
                ScreenState(appMode = appMode)
        }.also { settings.screenState.value = it }
    }
}
