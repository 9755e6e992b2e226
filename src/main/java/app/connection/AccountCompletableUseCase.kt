/*
 * Parameterised use case that passes a ResetPasswordRequest to BillingApi.consume and returns that
 * call's Completable unchanged.
 */
package app.connection

import app.model.ResetPasswordRequest
import app.usecase.ParamSubscriber
import app.vpn.BillingApi
import io.reactivex.Completable

class AccountCompletableUseCase(private val accountService: BillingApi) : ParamSubscriber<ResetPasswordRequest>() {
    override fun createObservable(params: ResetPasswordRequest): Completable {
        return accountService.consume(params)
    }
}
