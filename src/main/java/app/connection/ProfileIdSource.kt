/*
 * Single use case that returns the profile service's selected-region stream as its result.
 */
package app.connection

import app.usecase.SingleSubscriberBase
import app.vpn.SubscriptionSettings
import io.reactivex.Single

class ProfileIdSource(private val profileService: SubscriptionSettings) : SingleSubscriberBase<String>() {
    override fun createSingle(): Single<String> = profileService.observeSelectedRegion()
}
