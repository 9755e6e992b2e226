/*
 * Exposes the billing service's cache-clearing stream as a parameterless use case, returning the
 * Flowable from clearCache unchanged.
 */
package app.connection

import app.usecase.NoParamUseCase
import io.reactivex.Flowable
import app.vpn.BillingApi

class AccountDataUseCase(private val accountService: BillingApi) : NoParamUseCase<Unit>() {

    override fun createSingle(): Flowable<Unit> {
        return accountService.clearCache()
    }
}
