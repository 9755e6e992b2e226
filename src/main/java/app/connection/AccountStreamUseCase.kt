package app.connection

import app.model.OauthMode
import app.usecase.NoParamUseCase
import app.vpn.BillingApi
import io.reactivex.Flowable as d_2

class AccountStreamUseCase(private val accounts: BillingApi) : NoParamUseCase<OauthMode>() {

    override fun createSingle(): d_2<OauthMode> {
        // Emits account events as OauthMode values without mapping.
        return accounts.observeEvents()
    }
}
