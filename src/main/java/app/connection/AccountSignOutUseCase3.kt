/*
 * Cancels pending billing work, and only after that completes without error does
 * AccountSyncAction2 restart and clear the shortcut service.
 */
package app.connection

import app.usecase.CompletableSubscriberBase
import app.vpn.BillingApi
import app.vpn.MainViewModel
import io.reactivex.Completable

/**
 * shortcutService is public so that AccountSyncAction2 can reach it through its owner.
 */
class AccountSignOutUseCase3(
    private val accountService: BillingApi,
    val shortcutService: MainViewModel
) : CompletableSubscriberBase() {

    override fun createCompletable(): Completable {
        return accountService.cancelPending().doOnComplete(AccountSyncAction2(this))
    }
}
