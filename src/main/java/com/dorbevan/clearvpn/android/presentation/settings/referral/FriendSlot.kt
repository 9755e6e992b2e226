package com.dorbevan.clearvpn.android.presentation.settings.referral

import androidx.annotation.DrawableRes

/** One of the friend places on the referral screen; taken once a friend joined through the link. */
data class FriendSlot(@DrawableRes val icon: Int, val isTaken: Boolean = false)
