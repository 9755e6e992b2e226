package app.connection

import app.usecase.NoParamUseCase
import app.vpn.BillingApi
import io.reactivex.Flowable as d_2

class AccountRefreshUseCase(private val accounts: BillingApi) : NoParamUseCase<Unit>() {
    override fun createSingle(): d_2<Unit> {
        // Exposes the account connect stream directly, with Unit items only.
        return accounts.connect()
    }
}
