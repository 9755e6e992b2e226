/*
 * Parameterless use case that exposes the String stream from BillingApi.observeOneTimeCode with no
 * transformation.
 */
package app.connection

import app.usecase.NoParamUseCase
import app.vpn.BillingApi
import io.reactivex.Flowable

class AccountIdFlow(private val accountService: BillingApi) : NoParamUseCase<String>() {
    override fun createSingle(): Flowable<String> {
        return accountService.observeOneTimeCode()
    }
}
