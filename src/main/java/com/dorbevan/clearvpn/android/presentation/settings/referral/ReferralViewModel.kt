/*
 * Builds the referral screen state from a profile stream: five friend slots with fixed drawables,
 * the referral URL, and the taken, free and limit counts. onEnter resets State, then recomputes
 * all of these from personalInfo on each profile emission. Screen actions are forwarded with an
 * optional Bundle to navigate. The getters expose state, analytics and the URL use case to outside
 * callers.
 */
package com.dorbevan.clearvpn.android.presentation.settings.referral

import app.core.EventRelay
import android.os.Bundle
import androidx.navigation.NavArgs
import base.BaseViewModel
import com.dorbevan.clearvpn.android.R
import app.usecase.execute
import app.usecase.plusAssign
import app.connection.DeviceStateStream
import app.connection.MarketingParamsUseCase

class ReferralViewModel(
    val subscribeProfileUseCase: DeviceStateStream,
    val prepareCompanyUrlUseCase: MarketingParamsUseCase,
    val analyticsPipe: EventRelay
) : BaseViewModel<ReferralFragment.ReferralAction, ReferralViewModel.State, NavArgs>() {

    /**
     * The slot list always has five entries; profile updates only flip isTaken and never add or
     * remove slots.
     */
    data class State(
        val friendSlots: List<FriendSlot> = listOf(
            FriendSlot(R.drawable.ic_referral_friend_1),
            FriendSlot(R.drawable.ic_referral_friend_2),
            FriendSlot(R.drawable.ic_referral_friend_3),
            FriendSlot(R.drawable.ic_referral_friend_4),
            FriendSlot(R.drawable.ic_referral_friend_5)
        ),
        val referralUrl: String = "",
        val freeSlotsCount: Int = 0,
        val takenSlotsCount: Int = 0,
        val friendSlotsLimit: Int = 0,
    )

    // The referral click routers and result callbacks name these members so.
    val uiState get() = state
    val analytics get() = analyticsPipe
    val prepareCompanyUrl get() = prepareCompanyUrlUseCase
    /**
     * The Bundle may be null and is passed to navigate together with the action.
     */
    fun onAction(action: ReferralFragment.ReferralAction, args: Bundle?) = navigate(action, args)

    override fun onEnter(args: NavArgs?) {
        // Profile emissions are applied only while a state exists, and this reset provides one
        // after entry.
        state.value = State()

        disposables += subscribeProfileUseCase.execute({ profile ->
            state.value?.let { current ->
                val referralLimit = profile.personalInfo.referralLimit
                val referralCount = profile.personalInfo.referralCount

                // The first referralCount slots are marked as taken
                val newFriendSlotsList =
                    current.friendSlots.mapIndexed { index, item ->
                        if (index + 1 <= referralCount) {
                            item.copy(isTaken = true)
                        } else {
                            // Setting false explicitly clears slots left taken by an earlier,
                            // higher count.
                            item.copy(isTaken = false)
                        }
                    }

                // Computed from the limit, not the five slots: limit 10 with count 3 gives 7, and
                // count 5 with limit 3 gives 0, so the value is never negative.
                val freeSlotsCount =
                    if (referralCount < referralLimit)
                        referralLimit - referralCount
                    else
                        0

                // takenSlotsCount keeps the raw count even when it exceeds the limit or the number
                // of slots.
                state.value = current.copy(
                    friendSlots = newFriendSlotsList,
                    referralUrl = profile.personalInfo.referralUrl,
                    takenSlotsCount = referralCount,
                    friendSlotsLimit = referralLimit,
                    freeSlotsCount = freeSlotsCount
                )
            }
        })
    }
}
