package app.vpn

/**
 * Adapts a function to xl.e_2, discarding whatever the function returns.
 */
class FunctionConsumer7<T>(private val function: (T) -> Any?) : xl.e_2<T> {

    override fun accept(value: T) {
        function(value)
    }
}
