/*
 * Passes its Boolean parameter straight to the billing API's observeServerToken and returns the
 * resulting Single of String unchanged.
 */
package app.connection

import app.usecase.CompletableUseCase
import app.vpn.BillingApi
import io.reactivex.Single

class AccountToggleUseCase(private val accounts: BillingApi) : CompletableUseCase<Boolean, String>() {
    override fun createCompletable(params: Boolean): Single<String> {
        return accounts.observeServerToken(params)
    }

}
