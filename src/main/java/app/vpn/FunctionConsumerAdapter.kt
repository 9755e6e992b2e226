package app.vpn

/**
 * Adapts a function to io.reactivex.functions.Consumer, discarding whatever the function returns.
 */
class FunctionConsumerAdapter<T>(private val function: (T) -> Any?) : io.reactivex.functions.Consumer<T> {

    override fun accept(value: T) {
        function(value)
    }
}
