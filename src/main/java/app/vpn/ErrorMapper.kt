/*
 * Turns a failure into a failed Completable, swapping two recognised gRPC status errors for app
 * exceptions that callers can tell apart.
 */
package app.vpn

import io.grpc.Status
import io.reactivex.Completable

object ErrorMapper : Function1<Throwable, Completable> {
    override fun invoke(e: Throwable): Completable =
        if (ErrorMatcher.hasStatusMessage(e, Status.Code.RESOURCE_EXHAUSTED, "subscription with provided receipt is active on another account")) {
            Completable.error(UnableToRestoreException())
        } else if (ErrorMatcher.hasStatusMessage(e, Status.Code.INVALID_ARGUMENT, "AccountHasNoActiveSubscription")) {
            Completable.error(StateException())
        } else {
            // Any other error, including other messages under the same status codes, passes
            // through unchanged.
            Completable.error(e)
        }
}
