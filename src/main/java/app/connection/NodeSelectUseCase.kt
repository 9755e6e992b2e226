/*
 * Forwards a SignUpRequest to the billing API's restore call and returns the resulting Completable
 * unchanged.
 */
package app.connection

import app.model.SignUpRequest
import app.usecase.ParamSubscriber
import app.vpn.BillingApi
import io.reactivex.Completable

class NodeSelectUseCase(val accountService: BillingApi) : ParamSubscriber<SignUpRequest>() {

    override fun createObservable(params: SignUpRequest): Completable {
        return accountService.restore(params)
    }

}
