package app.connection

import app.account.AccountPlanState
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

        return when (params.vendor as Enum<*>) {

            // Store vendors need a token, so the result waits on the token request and fails if it
            // fails.
            BillingPartner.Vendor.HUAWEI,
            BillingPartner.Vendor.GOOGLE,
            BillingPartner.Vendor.MYKET,
            BillingPartner.Vendor.BAZAAR -> {

                accountService
                    .getToken()
                    .map {
                        // The cast widens the Single type so every branch returns the same type.
                        AccountActionResult.Linked(it) as AccountActionResult
                    }
            }

            // No vendor is reported as a failure, while Amazon succeeds without a request.
            BillingPartner.Vendor.NONE ->
                Single.just(AccountActionResult.Failed())

            BillingPartner.Vendor.AMAZON ->
                Single.just(AccountActionResult.Succeeded)

            else ->
                Single.just(AccountActionResult.Idle)
        }
    }
}
