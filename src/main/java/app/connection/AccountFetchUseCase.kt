/*
 * Wraps the billing api's unsubscribe call as a completable that runs with a login request as its
 * parameter.
 */
package app.connection

import app.model.LoginRequest
import app.usecase.ParamSubscriber
import app.vpn.BillingApi as AccountService
import io.reactivex.Completable

class AccountFetchUseCase(
  private val accountService: AccountService,
) : ParamSubscriber<LoginRequest>() {

  override fun createObservable(params: LoginRequest): Completable =
    accountService.unsubscribe(params)
}
