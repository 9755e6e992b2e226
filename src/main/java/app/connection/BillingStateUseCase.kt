/*
 * Picks a NavigationTarget from the latest server profile event. Each event is split into a
 * subscription and an account info, then checked in order: a hidden upgrade gives NoTarget, and
 * the account checks give DefaultTarget or a WebTarget built from the device id.
 */
package app.connection

import app.account.PersonalInfo
import app.bundles.toAccountInfo
import app.bundles.toSubscription
import app.model.NavigationTarget
import app.usecase.SingleSubscriberBase
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings
import io.reactivex.Maybe
import io.reactivex.Single

class BillingStateUseCase(
    val profileService: SubscriptionSettings,
    val billingService: BillingBackend
) : SingleSubscriberBase<NavigationTarget>() {

    override fun createSingle(): Single<NavigationTarget> {
        // If the profile source completes empty, defaultIfEmpty yields NoTarget, so toSingle
        // always has a value.
        return profileService.observeServerEvents()
            .map {
                it.toSubscription() to it.toAccountInfo()
            }
            .flatMap { pair ->
                when {
                    !pair.first.isUpgradeVisible() -> Maybe.just(NavigationTarget.NoTarget)
                    // && binds tighter than ||, so a guest always gets DefaultTarget, but a
                    // signed-in account gets it only when its referrer id is empty and its
                    // referral limit is 0.
                    pair.second is PersonalInfo.GuestInfo || pair.second.referrerId.isEmpty() && pair.second.referralLimit == 0 -> Maybe.just(NavigationTarget.DefaultTarget)
                    else -> billingService.getDeviceId().map { NavigationTarget.WebTarget(it) }.toMaybe()
                }
            }
            .defaultIfEmpty(NavigationTarget.NoTarget)
            .toSingle()
    }

}
