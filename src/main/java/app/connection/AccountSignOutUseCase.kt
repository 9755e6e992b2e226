/*
 * Exposes the billing API's syncPurchases() Flowable as a parameterless use case, with no mapping
 * or scheduling added.
 */
package app.connection

import app.usecase.NoParamUseCase
import app.vpn.BillingApi
import io.reactivex.Flowable

class AccountSignOutUseCase(private val accounts: BillingApi) : NoParamUseCase<Unit>() {
    override fun createSingle(): Flowable<Unit> {
        return accounts.syncPurchases()
    }
}
