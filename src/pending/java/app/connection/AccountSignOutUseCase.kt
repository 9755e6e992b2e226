package app.connection

import app.usecase.NoParamUseCase
import app.vpn.BillingApi
import sl.d_2

class AccountSignOutUseCase(private val accounts: BillingApi) : NoParamUseCase<Unit>() {
    override fun createSingle(): d_2<Unit> {
        // Returns the purchase sync stream unchanged.
        return accounts.syncPurchases()
    }
}
