/*
 * Maps the settings' server-list value to an upgrade state: guest accounts give AsUpgrade,
 * carrying whether the subscription is active, and all other accounts give NeverUpgrade. If the
 * source finishes without a value, toSingle supplies LaterUpgrade.
 */
package app.connection

import app.bundles.isGuestAccount
import app.model.UpgradeState
import app.usecase.SingleSubscriberBase
import app.vpn.SubscriptionSettings
import io.reactivex.Single

class ProfileSettingsValue(
    private val profileService: SubscriptionSettings
) : SingleSubscriberBase<UpgradeState>() {

    override fun createSingle(): Single<UpgradeState> =
        profileService
            .observeServerList()
            .map { profile ->
                if (profile.isGuestAccount())
                    UpgradeState.AsUpgrade(profile.subscriptionActive)
                else UpgradeState.NeverUpgrade
            }
            .toSingle(UpgradeState.LaterUpgrade)
}
