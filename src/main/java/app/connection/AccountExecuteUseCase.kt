/*
 * Passes each OauthSignRequest to the billing API's applyChange and returns that call as the use
 * case's observable.
 */
package app.connection

import app.model.OauthSignRequest
import app.usecase.ParamSubscriber
import app.vpn.BillingApi

class AccountExecuteUseCase(
    private val accountService: BillingApi
) : ParamSubscriber<OauthSignRequest>() {

    override fun createObservable(params: OauthSignRequest) =
        accountService.applyChange(params)
}
