/*
 * Error callback for a connection session: it reads the gRPC status code from either gRPC
 * exception type, reports it with the session through the owner, then disposes the owner's
 * subscription if still live.
 */
package app.vpn

import io.grpc.Status
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import kotlin.jvm.internal.Lambda

internal class ConnectErrorHandler(
    private val owner: ConnectionAnalyticsReporter,
    private val session: ShortcutConnectionBundle
) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val code: Status.Code? = when (e) {
            is StatusException -> e.status.code
            is StatusRuntimeException -> e.status.code
            else -> null
        }
        // Any other error becomes -1 and is not reported, though disposal still runs.
        val statusCode = code?.value() ?: -1
        if (statusCode != -1) {
            owner.reportConnection(statusCode, session)
        }
        if (!owner.disposable.isDisposed) {
            owner.disposable.dispose()
        }
    }
}
