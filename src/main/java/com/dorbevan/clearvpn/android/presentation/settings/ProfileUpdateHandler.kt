/*
 * Writes each profile update into a copy of the settings screen state, or into a fresh state if
 * none exists. While a guest's Diia request flag is set, the handler first clears the flag. Then,
 * for a signed-in account that has not opted into marketing, it schedules the DIIA action 200 ms
 * later on the view model's handler.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import app.account.PersonalInfo
import app.account.ProfileModel
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel.State as ScreenState

class ProfileUpdateHandler(
    private val settings: SettingsViewModel
) : (ProfileModel) -> Unit {

    override fun invoke(profile: ProfileModel) {
        with(settings) {
            val isDiiaRequested = getDiiaRequestedByGuestUseCase.store.isEnabled()
            if (isDiiaRequested) {
                // Cleared before the profile is checked, so later profile emissions find the flag
                // off and schedule nothing more.
                setDiiaRequestedByGuestUseCase.execute(false)
                when (val info = profile.personalInfo) {
                    is PersonalInfo.AccountInfo ->
                        if (!info.marketingOptIn) {
                            // A guest profile, or an account that has opted in, gets no follow-up;
                            // the flag is still cleared.
                            handler.postDelayed({ settings.handleAction(SettingsFragment.Action.DIIA, null) }, 200L)
                        }
                    else -> Unit
                }
            }
            val state = screenState.value
            val model = when (state != null) {
                true ->
                    state.copy(profileModel = profile)
                else ->
                    ScreenState(profileModel = profile)
            }
            // Set rather than posted, so a copy made by another stream in the same frame is not
            // overwritten by this one.
            screenState.value = model
        }
    }
}
