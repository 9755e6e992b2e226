/*
 * Emits the Boolean from the settings' observeAutoConnect single unchanged, through the
 * single-subscriber base class.
 */
package app.connection

import app.usecase.SingleSubscriberBase
import app.vpn.SubscriptionSettings
import io.reactivex.Single

class ProfileBooleanValue(
    private val profileService: SubscriptionSettings
) : SingleSubscriberBase<Boolean>() {

    override fun createSingle(): Single<Boolean> =
        profileService.observeAutoConnect()
}
