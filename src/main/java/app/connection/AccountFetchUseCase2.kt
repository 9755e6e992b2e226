/*
 * Passes a ResolveSkuRequest straight to the billing API's resolveSku and returns its
 * Single<String> unchanged, with no mapping or error handling.
 */
package app.connection

import app.model.ResolveSkuRequest
import app.usecase.CompletableUseCase
import app.vpn.BillingApi
import io.reactivex.Single

class AccountFetchUseCase2(val accountService: BillingApi) : CompletableUseCase<ResolveSkuRequest, String>() {

    override fun createCompletable(params: ResolveSkuRequest): Single<String> {
        return accountService.resolveSku(params)
    }

}
