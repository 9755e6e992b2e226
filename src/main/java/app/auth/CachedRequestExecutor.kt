/*
 * Attaches per-call gRPC headers by scheduling a mode-0 TaskRunnable, which reads this object's
 * AppState and hands the headers to the applier.
 */
package app.auth

import app.prefs.AppState
import io.grpc.CallCredentials
import java.util.concurrent.Executor

class CachedRequestExecutor(
    val cache: AppState
) : CallCredentials() {

    override fun applyRequestMetadata(
        streamContext: CallCredentials.RequestInfo?,
        serializingExecutor: Executor?,
        interceptor: CallCredentials.MetadataApplier?
    ) {
        serializingExecutor?.execute(
            TaskRunnable(this, interceptor, 0)
        )
    }
}
