package app.auth

import java.util.concurrent.Callable
import io.reactivex.functions.BiConsumer

/**
 * Defers the unary call until call() runs, e.g. inside a Callable-based source.
 */
class CallableDelegate(
    @JvmField val value: Any?,
    @JvmField val delegate: BiConsumer<Any?, Any?>
) : Callable<Any?> {

    override fun call(): Any? = executeUnaryCall(value, delegate)
}
