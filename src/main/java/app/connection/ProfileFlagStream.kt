/*
 * Exposes the subscription settings' VPN state as a single Boolean result for subscribers.
 */
package app.connection

import io.reactivex.Single
import app.usecase.SingleSubscriberBase
import app.vpn.SubscriptionSettings

class ProfileFlagStream(
    private val profileService: SubscriptionSettings,
) : SingleSubscriberBase<Boolean>() {
    override fun createSingle(): Single<Boolean> {
        return profileService.observeVpnState()
    }
}
