/*
 * Failure callback that ignores the Throwable it receives and only acts through the owner's
 * geoIpSubscription.
 */
package app.analytics

import kotlin.jvm.internal.Lambda as LambdaBase

/**
 * The arity 1 given to the Lambda base matches invoke's single Throwable parameter.
 */
class FailureHandler(val owner: DatahubEventTracker) : LambdaBase<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        if (!owner.geoIpSubscription.m()) {
            owner.geoIpSubscription.k()
        }
    }
}
