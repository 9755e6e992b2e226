package app.vpn

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to Consumer; its return value is discarded.
 */
internal class FunctionConsumer(private val function: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(p1: Any?) {
        function(p1)
    }
}
