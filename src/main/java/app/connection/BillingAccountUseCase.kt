package app.connection

import app.account.AccountPlanState
import app.model.BillingAccountResult
import app.usecase.CompletableUseCase
import app.vpn.BillingApi
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings
import io.reactivex.Single

/**
 * Like the account action use case, but Bazaar purchases are consumed locally instead of fetching
 * a token.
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
        return when (params.vendor as Enum<*>) {
            // Bazaar is absent here, unlike the account action use case, because it has its own
            // branch below.
            BillingPartner.Vendor.HUAWEI,
            BillingPartner.Vendor.GOOGLE,
            BillingPartner.Vendor.MYKET ->
                accountService.getToken().map { token ->
                    BillingAccountResult.Linked(token) as BillingAccountResult
                }
            BillingPartner.Vendor.AMAZON ->
                Single.just(BillingAccountResult.Succeeded)
            BillingPartner.Vendor.NONE ->
                Single.just(BillingAccountResult.Failed())
            // Order matters: auto-connect is enabled only after consumption completes, and Idle is
            // emitted only after both succeed; any error skips the rest.
            BillingPartner.Vendor.BAZAAR -> {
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
