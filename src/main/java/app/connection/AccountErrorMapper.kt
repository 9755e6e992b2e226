/*
 * Maps an error from clearing the account: ConnectionStateException2 falls back to the parent's
 * retry, and any other error is passed on unchanged.
 */
package app.connection

import app.vpn.ConnectionStateException2
import io.reactivex.Completable

internal class AccountErrorMapper(private val parent: ExistingAccountCheckUseCase) : Function1<Throwable, Completable> {
    override fun invoke(it: Throwable): Completable {
        return when (it) {
            is ConnectionStateException2 -> parent.accountService.retry()
            else -> Completable.error(it)
        }
    }
}
