package app.vpn

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to Consumer; its return value is discarded. Every fp value passes the
 * item straight to the function.
 */
internal class FunctionConsumer<T1>(private val function: (T1) -> Any?, val fp: Int = 0) : Consumer<T1> {
    override fun accept(p1: T1) {
        function(p1)
    }
}
