/*
 * Runs as a parameterised use case that passes each RequestOneTimeCodeRequest to
 * BillingApi.subscribe and returns its Completable unchanged.
 */
package app.connection

import app.model.RequestOneTimeCodeRequest
import app.usecase.ParamSubscriber
import app.vpn.BillingApi
import io.reactivex.Completable

class AccountActionUseCase2(private val accountService: BillingApi) : ParamSubscriber<RequestOneTimeCodeRequest>() {
    override fun createObservable(params: RequestOneTimeCodeRequest): Completable {
        return accountService.subscribe(params)
    }
}
