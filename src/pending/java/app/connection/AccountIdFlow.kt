package app.connection

import app.usecase.NoParamUseCase
import app.vpn.BillingApi
import sl.Flowable

/**
 * Exposes the service's observeLastError stream unchanged as a String flow.
 */
class AccountIdFlow(private val accountService: BillingApi) : NoParamUseCase<String>() {
    override fun createSingle(): Flowable<String> {
        return accountService.observeLastError()
    }
}
