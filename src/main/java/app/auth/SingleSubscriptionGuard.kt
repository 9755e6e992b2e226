/*
 * Passes success and error unchanged to the downstream observer, but records the first onSubscribe
 * in an AtomicBoolean owned by the operator instance. The flag is never reset, so any later
 * subscription through the same instance throws before the downstream observer receives the
 * Disposable.
 */
package app.auth

import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.SingleObserver
import io.reactivex.SingleOperator
import io.reactivex.disposables.Disposable

// Lets a gRPC call be subscribed to only once; a second subscription fails.
internal class SingleSubscriptionGuard<T : Any> : SingleOperator<T, T> {

    val subscribed = AtomicBoolean(false)

    override fun apply(observer: SingleObserver<in T>): SingleObserver<in T> {
        return object : SingleObserver<T> {

            override fun onSubscribe(d: Disposable) {
                // getAndSet checks and marks in one atomic step, so of two racing subscribers
                // exactly one sees false.
                if (subscribed.getAndSet(true)) {
                    throw NullPointerException("You cannot directly subscribe to a gRPC service multiple times concurrently. Use Flowable.share() instead.")
                }
                observer.onSubscribe(d)
            }

            override fun onSuccess(t: T) {
                observer.onSuccess(t)
            }

            override fun onError(e: Throwable) {
                observer.onError(e)
            }
        }
    }
}
