/*
 * Replaces the profile in the home view state. If no state is set yet, the update is dropped.
 */
package com.dorbevan.clearvpn.android.presentation.home

import app.account.ProfileModel

class ProfileUpdateHandler(private val owner: HomeViewModel) : (ProfileModel) -> Unit {

    override fun invoke(profile: ProfileModel) {
        owner.state.value?.let {
            owner.state.value = it.copy(profileModel = profile)
        }
    }
}
