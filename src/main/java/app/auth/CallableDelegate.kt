/*
 * Holds a request value and a delegate, and calls requestSingle with them only when call() runs,
 * so it can serve as a Callable source for a Single.
 */
package app.auth

import java.util.concurrent.Callable
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.grpc.stub.StreamObserver

class CallableDelegate<TRequest, TResponse : Any>(
    @JvmField val value: TRequest,
    @JvmField val delegate: BiConsumer<in TRequest, in StreamObserver<TResponse>>
) : Callable<Single<TResponse>> {

    override fun call(): Single<TResponse> = requestSingle(value, delegate)
}
