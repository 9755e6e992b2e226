package app.connection

import app.model.ResolveSkuRequest
import app.usecase.CompletableUseCase
import app.vpn.BillingApi
import io.reactivex.Single

class AccountFetchUseCase2(val accountService: BillingApi) : CompletableUseCase<ResolveSkuRequest>() {

    override fun execute(params: ResolveSkuRequest): Single<Any> {
        // The resolved SKU is returned untyped as Any.
        return accountService.resolveSku(params)
    }

}
