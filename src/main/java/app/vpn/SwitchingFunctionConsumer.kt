package app.vpn

/**
 * Wraps a function as an io.reactivex.functions.Consumer consumer; mode 0 and any other mode behave the same.
 */
class SwitchingFunctionConsumer<T>(
    private val function: (T) -> Any?,
    private val mode: Int
) : io.reactivex.functions.Consumer<T> {

    override fun accept(value: T) {
        // Both modes forward the value to the wrapped function
        when (mode) {
            0 -> function(value)
            else -> function(value)
        }
    }
}
