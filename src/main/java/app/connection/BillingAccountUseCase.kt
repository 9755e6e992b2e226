package app.connection

import app.account.AccountPlanState
import app.account.SubscriptionVendor
import app.model.BillingAccountResult
import app.usecase.CompletableUseCase
import app.vpn.BillingApi
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings
import io.reactivex.Single

/**
 * Like the account action use case, but Chargebee subscriptions are renewed by the backend instead
 * of opening the profile link.
 */
class BillingAccountUseCase(
    private val billingService: BillingBackend,
    private val profileService: SubscriptionSettings,
    private val accountService: BillingApi
) : CompletableUseCase<AccountPlanState, BillingAccountResult>() {

    override fun createCompletable(params: AccountPlanState): Single<BillingAccountResult> {
        if (params !is AccountPlanState.ActivePlan) {
            return Single.just(BillingAccountResult.Idle)
        }
        return when (params.vendor) {
            // Chargebee is absent here, unlike the account action use case, because it has its own
            // branch below.
            SubscriptionVendor.Stripe,
            SubscriptionVendor.Platform,
            SubscriptionVendor.Promo ->
                accountService.getToken().map { token ->
                    BillingAccountResult.Profile(token) as BillingAccountResult
                }
            SubscriptionVendor.Android ->
                Single.just(BillingAccountResult.Manage.Web)
            SubscriptionVendor.Unknown ->
                Single.just(BillingAccountResult.Failed())
            // Order matters: auto-connect is enabled only after consumption completes, and Idle is
            // emitted only after both succeed; any error skips the rest.
            SubscriptionVendor.Chargebee -> {
                billingService
                    .consumePurchase(params.subscriptionId)
                    .andThen(profileService.updateAutoConnect(true))
                    .andThen(Single.just(BillingAccountResult.Idle))
            }
            else ->
                Single.just(BillingAccountResult.Idle)
        }
    }
}
