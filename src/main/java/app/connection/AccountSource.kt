/*
 * Use case that, when run, returns the billing API's disconnect completable as its work.
 */
package app.connection

import app.usecase.CompletableSubscriberBase
import app.vpn.BillingApi
import io.reactivex.Completable

class AccountSource(private val accountService: BillingApi) : CompletableSubscriberBase() {
    override fun createCompletable(): Completable = accountService.disconnect()
}
