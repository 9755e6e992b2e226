/*
 * Checks whether the billing service is ready. If it is, the account is cleared, and a
 * ConnectionStateException2 during clearing falls back to retry through AccountErrorMapper. If it
 * is not ready, it retries directly.
 */
package app.connection

import app.usecase.CompletableSubscriberBase
import app.vpn.BillingApi
import io.reactivex.Completable

/**
 * accountService is public because AccountErrorMapper calls retry through this instance.
 */
class ExistingAccountCheckUseCase(val accountService: BillingApi) : CompletableSubscriberBase() {

    override fun createCompletable(): Completable {
        val emailStream = accountService.isReady().flatMapCompletable { it ->
            when (it) {
                true -> accountService.clear().onErrorResumeNext(AccountErrorMapper(this)::invoke)
                else -> accountService.retry()
            }
        }
        return emailStream
    }
}
