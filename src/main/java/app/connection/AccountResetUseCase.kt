/*
 * Exposes the billing API's refreshPurchases() Flowable as a parameterless use case, adding no
 * operators of its own.
 */
package app.connection

import app.usecase.NoParamUseCase
import app.vpn.BillingApi
import io.reactivex.Flowable

class AccountResetUseCase(private val accounts: BillingApi) : NoParamUseCase<Unit>() {
    override fun createSingle(): Flowable<Unit> {
        return accounts.refreshPurchases()
    }
}
