/*
 * Use case whose completable clears the profile service's session when it is run.
 */
package app.connection

import app.usecase.CompletableSubscriberBase
import app.vpn.SubscriptionSettings
import io.reactivex.Completable

class ProfileUpdatesSource(private val profileService: SubscriptionSettings) : CompletableSubscriberBase() {
    override fun createCompletable(): Completable = profileService.clearSession()
}
