package app.auth

import io.grpc.stub.StreamObserver as f_2
import io.reactivex.Single as p_2
import io.reactivex.functions.BiConsumer as b_2

/**
 * Wraps a call made through [delegate] with [request] into a single.
 */
fun <TRequest, TResponse : Any> requestSingle(
    request: TRequest,
    delegate: b_2<in TRequest, in f_2<TResponse>>,
): p_2<TResponse> = try {
    // Each subscription starts a fresh call through the delegate with the same request.
    val single = p_2.create<TResponse> { emitter ->
        delegate.accept(request, object : f_2<TResponse> {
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
    p_2.error(ex)
}
