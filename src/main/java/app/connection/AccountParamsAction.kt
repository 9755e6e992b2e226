/*
 * Passes an auto sign-in request to the billing API's launch call and returns that Completable as
 * this action's work.
 */
package app.connection

import app.model.AutoSignInRequest
import io.reactivex.Completable
import app.usecase.ParamSubscriber
import app.vpn.BillingApi

class AccountParamsAction(
    private val accountService: BillingApi,
) : ParamSubscriber<AutoSignInRequest>() {
    override fun createObservable(params: AutoSignInRequest): Completable {
        return accountService.launch(params)
    }
}
