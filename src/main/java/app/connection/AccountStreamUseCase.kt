/*
 * Forwards the billing API's observeEvents() stream of OauthMode values as a parameterless use
 * case, without filtering or mapping.
 */
package app.connection

import app.model.OauthMode
import app.usecase.NoParamUseCase
import app.vpn.BillingApi
import io.reactivex.Flowable

class AccountStreamUseCase(private val accounts: BillingApi) : NoParamUseCase<OauthMode>() {

    override fun createSingle(): Flowable<OauthMode> {
        return accounts.observeEvents()
    }
}
