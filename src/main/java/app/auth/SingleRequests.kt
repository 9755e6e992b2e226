package app.auth

import io.grpc.stub.StreamObserver
import io.reactivex.Single
import io.reactivex.functions.BiConsumer

/**
 * Wraps a call made through [delegate] with [request] into a single.
 */
fun <TRequest, TResponse : Any> requestSingle(
    request: TRequest,
    delegate: BiConsumer<in TRequest, in StreamObserver<TResponse>>,
): Single<TResponse> = try {
    // Each subscription starts a fresh call through the delegate with the same request.
    val single = Single.create<TResponse> { emitter ->
        delegate.accept(request, object : StreamObserver<TResponse> {
            override fun onNext(value: TResponse) {
                // After disposal the value is dropped rather than emitted.
                if (emitter.isDisposed) return

                emitter.onSuccess(value)
            }

            // Completion is ignored because the single ends with its first value.
            override fun onCompleted() {
                /* ignore */
            }

            override fun onError(ex: Throwable) {
                if (emitter.isDisposed) return

                // If the emitter refuses the error, it goes to io.reactivex.plugins.RxJavaPlugins instead of being lost.
                val r = emitter.tryOnError(ex)
                if (!r) {
                    io.reactivex.plugins.RxJavaPlugins.onError(ex)
                }
            }
        })
    }
    // Errors from the call are mapped by RequestErrorMapper before reaching subscribers.
    single.onErrorResumeNext(RequestErrorMapper())
} catch (ex: Throwable) {
    // A throw while building the single becomes an error single instead of escaping.
    Single.error(ex)
}
