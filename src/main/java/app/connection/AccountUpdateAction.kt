/*
 * Use case that passes a web OAuth sign response to the billing API's changePlan and returns that
 * completable.
 */
package app.connection

import app.model.WebOauthSignResponse
import app.usecase.ParamSubscriber
import app.vpn.BillingApi
import io.reactivex.Completable

class AccountUpdateAction(private val accountService: BillingApi) : ParamSubscriber<WebOauthSignResponse>() {
    override fun createObservable(params: WebOauthSignResponse): Completable =
        accountService.changePlan(params)
}
