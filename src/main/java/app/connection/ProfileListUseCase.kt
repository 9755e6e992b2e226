/*
 * Returns the subscription settings' observeLicenses() Single, a list of InstalledAppModel, as a
 * parameterless use case.
 */
package app.connection

import app.model.InstalledAppModel
import app.usecase.SingleSubscriberBase
import app.vpn.SubscriptionSettings
import io.reactivex.Single

class ProfileListUseCase(private val profiles: SubscriptionSettings) : SingleSubscriberBase<List<InstalledAppModel>>() {
    override fun createSingle(): Single<List<InstalledAppModel>> {
        return profiles.observeLicenses()
    }
}
