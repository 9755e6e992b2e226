package app.vpn

/**
 * Adapts a one-argument function to a consumer.
 */
internal class FunctionConsumer2(private val target: (Any?) -> Unit) : io.reactivex.functions.Consumer<Any?> {

    /**
     * Passes the value straight through to the wrapped function.
     */
    override fun accept(it: Any?) = target(it)
}
