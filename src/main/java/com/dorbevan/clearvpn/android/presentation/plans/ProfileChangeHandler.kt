/*
 * Handles each profile update for the plans screen. A profile without a plan finishes the
 * purchase; a profile with a plan and a pending request clears that flag and, for an account
 * profile, opens the DIIA screen after 200 ms. The profile is always stored in the UI state.
 */
package com.dorbevan.clearvpn.android.presentation.plans

import app.account.PersonalInfo
import app.account.ProfileModel
import android.os.Bundle

internal class ProfileChangeHandler(private val viewModel: PlansViewModel) : Function1<ProfileModel, Unit> {
    override fun invoke(profile: ProfileModel) {
        if (!profile.planInfo.hasPlan) {
            viewModel.finishPurchase()
        } else if (viewModel.getDiiaRequestedByGuestUseCase.repository.isRequested()) {
            viewModel.setDiiaRequestedByGuestUseCase.execute(false)
            if (profile.personalInfo is PersonalInfo.AccountInfo) {
                viewModel.mainHandler.postDelayed({ viewModel.navigate(ProductsNewFragment.Screen.DIIA, Bundle().apply { putBoolean("isOnboarding", viewModel.isOnboarding) }) }, 200)
            }
        }
        // Builds a new State when none has been set yet, so the first profile is never dropped.
        viewModel._uiState.value = viewModel._uiState.value?.copy(profileModel = profile)
            ?: PlansViewModel.State(profileModel = profile)
    }
}
