package app.connection

import app.account.AccountPlanState
import app.account.SubscriptionVendor
import app.model.AccountActionResult
import app.usecase.CompletableUseCase
import app.vpn.BillingApi
import io.reactivex.Single

/**
 * Maps an active plan's billing vendor to an account action result; non-active plans yield Idle.
 */
class AccountActionUseCase(
    private val accountService: BillingApi
) : CompletableUseCase<AccountPlanState, AccountActionResult>() {

    override fun createCompletable(
        params: AccountPlanState
    ): Single<AccountActionResult> {

        if (params !is AccountPlanState.ActivePlan) {
            return Single.just(AccountActionResult.Idle)
        }

        return when (params.vendor) {

            // Web vendors need the profile link, so the result waits on that request and fails if it
            // fails.
            SubscriptionVendor.Stripe,
            SubscriptionVendor.Platform,
            SubscriptionVendor.Promo,
            SubscriptionVendor.Chargebee -> {

                accountService
                    .getToken()
                    .map {
                        // The cast widens the Single type so every branch returns the same type.
                        AccountActionResult.Profile(it) as AccountActionResult
                    }
            }

            // No vendor is reported as a failure, while the store opens its own page without a request.
            SubscriptionVendor.Unknown ->
                Single.just(AccountActionResult.Failed())

            SubscriptionVendor.Android ->
                Single.just(AccountActionResult.Manage.Web)

            else ->
                Single.just(AccountActionResult.Idle)
        }
    }
}
