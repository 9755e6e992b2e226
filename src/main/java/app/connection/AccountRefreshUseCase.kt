/*
 * Exposes the billing API's connect() Flowable as a parameterless use case, passing it through
 * unchanged.
 */
package app.connection

import app.usecase.NoParamUseCase
import app.vpn.BillingApi
import io.reactivex.Flowable

class AccountRefreshUseCase(private val accounts: BillingApi) : NoParamUseCase<Unit>() {
    override fun createSingle(): Flowable<Unit> {
        return accounts.connect()
    }
}
