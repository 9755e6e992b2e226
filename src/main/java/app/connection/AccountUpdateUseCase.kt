/*
 * Forwards a SignInRequest to the billing API's acknowledge call and returns its Completable as
 * is.
 */
package app.connection

import app.model.SignInRequest
import app.usecase.ParamSubscriber
import app.vpn.BillingApi
import io.reactivex.Completable

class AccountUpdateUseCase(val accountService: BillingApi) : ParamSubscriber<SignInRequest>() {

    override fun createObservable(params: SignInRequest): Completable {
        return accountService.acknowledge(params)
    }

}
