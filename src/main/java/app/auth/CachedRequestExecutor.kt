package app.auth

import app.prefs.AppState
import io.grpc.CallCredentials as b_2
import java.util.concurrent.Executor

/**
 * Supplies per-call credentials read from AppState at call time.
 */
class CachedRequestExecutor(
    val cache: AppState
) : b_2() {

    override fun applyRequestMetadata(
        streamContext: b_2.RequestInfo?,
        serializingExecutor: Executor?,
        interceptor: b_2.MetadataApplier?
    ) {
        // Headers are built on the executor; a null executor means no credentials are ever
        // supplied.
        serializingExecutor?.execute(
            TaskRunnable(this, interceptor, 0)
        )
    }
}
