/*
 * Maps each of three screen actions to a single String lookup: Retry observes the profile email,
 * Dismiss fetches the user id and Close fetches the account email.
 */
package app.connection

import app.model.ScreenAction as HomeIdentity
import app.usecase.CompletableUseCase
import app.vpn.SubscriptionSettings
import app.vpn.BillingApi
import io.reactivex.Single

class AccountIdentityUseCase(private val accountService: BillingApi, private val profileService: SubscriptionSettings) : CompletableUseCase<HomeIdentity, String>() {
    override fun createCompletable(params: HomeIdentity): Single<String> = when (params) {
        HomeIdentity.Retry -> profileService.observeEmail()
        HomeIdentity.Dismiss -> accountService.getUserId()
        HomeIdentity.Close -> accountService.getAccountEmail()
    }
}
