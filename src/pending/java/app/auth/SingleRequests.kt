package app.auth

import hm.k_2
import io.grpc.stub.StreamObserver as f_2
import io.reactivex.Single as p_2
import io.reactivex.functions.BiConsumer as b_2

/**
 * Wraps a call made through [delegate] with [request] into a single.
 */
fun <TRequest, TResponse> requestSingle(
    request: TRequest,
    delegate: b_2<TRequest, f_2<TResponse>>,
): p_2<TResponse> = try {
    // Each subscription starts a fresh call through the delegate with the same request.
    val single = p_2.e<TResponse> { emitter ->
        delegate.a(request, object : f_2<TResponse> {
            override fun c(value: TResponse) {
                // After disposal the value is dropped rather than emitted.
                if (emitter.m()) return

                emitter.a(value)
            }

            // Completion is ignored because the single ends with its first value.
            override fun d() {
                /* ignore */
            }

            override fun onError(ex: Throwable) {
                if (emitter.m()) return

                // If the emitter refuses the error, it goes to io.reactivex.plugins.RxJavaPlugins instead of being lost.
                val r = emitter.b(ex)
                if (!r) {
                    io.reactivex.plugins.RxJavaPlugins.b(ex)
                }
            }
        })
    }
    // Errors from the call are mapped by RequestErrorMapper before reaching subscribers.
    k_2(single, RequestErrorMapper())
} catch (ex: Throwable) {
    // A throw while building the single becomes an error single instead of escaping.
    p_2.g(ex)
}
