package app.connection

import app.model.HomeIdentity
import app.usecase.SingleUseCase
import app.vpn.SubscriptionSettings
import app.vpn.BillingApi
import io.reactivex.Single

class AccountIdentityUseCase(private val accountService: BillingApi, private val profileService: SubscriptionSettings) : SingleUseCase<HomeIdentity, String>() {
    override fun createSingle(params: HomeIdentity): Single<String> = when (params) {
        HomeIdentity.Retry -> profileService.observeUpdates()
        HomeIdentity.Dismiss -> accountService.getUserId()
        HomeIdentity.Close -> accountService.getAccountEmail()
    }
}
