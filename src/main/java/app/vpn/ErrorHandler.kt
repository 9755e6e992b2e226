/*
 * An error callback that disposes the owner's timeout subscription if it is still active. The
 * error itself is otherwise ignored.
 */
package app.vpn

import kotlin.jvm.internal.Lambda

class ErrorHandler(val owner: VpnConnectionManager) : Function1<Throwable, Unit>, Lambda<Unit>(1) {
    override fun invoke(e: Throwable) {
        if (!owner.timeoutDisposable.isDisposed) {
            owner.timeoutDisposable.dispose()
        }
    }
}
