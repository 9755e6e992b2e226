package app.connection

import app.usecase.NoParamUseCase
import app.vpn.BillingApi
import io.reactivex.Flowable as d_2

class AccountSignOutUseCase(private val accounts: BillingApi) : NoParamUseCase<Unit>() {
    override fun createSingle(): d_2<Unit> {
        // Returns the purchase sync stream unchanged.
        return accounts.syncPurchases()
    }
}
