/*
 * Deletes the account through the billing service and runs SignOutCleanup only once that deletion
 * completes without error.
 */
package app.connection

import app.usecase.CompletableSubscriberBase as NoParamCompletableUseCase
import app.vpn.BillingApi
import app.vpn.MainViewModel
import io.reactivex.Completable

class AccountSignOutUseCase2(val accountService: BillingApi, val shortcutService: MainViewModel) : NoParamCompletableUseCase() {
    override fun createCompletable(): Completable = accountService.deleteAccount().doOnComplete(SignOutCleanup(this))
}
