/*
 * Feeds gRPC status exceptions to ErrorMapper and checks which error its result emits. The two
 * subscription descriptions map to StateException and UnableToRestoreException. Any other status
 * stays a StatusRuntimeException.
 */
package app.vpn

import io.grpc.Status
import org.junit.Test

class ErrorMapperTest {

    @Test
    fun restoreErrorsOfTheServerBecomeTheAppsRestoreFailures() {
        ErrorMapper(Status.INVALID_ARGUMENT.withDescription("AccountHasNoActiveSubscription").asRuntimeException())
            .test().assertError(StateException::class.java)
        ErrorMapper(Status.RESOURCE_EXHAUSTED.withDescription("subscription with provided receipt is active on another account").asRuntimeException())
            .test().assertError(UnableToRestoreException::class.java)
        ErrorMapper(Status.NOT_FOUND.asRuntimeException()).test().assertError(io.grpc.StatusRuntimeException::class.java)
    }
}
