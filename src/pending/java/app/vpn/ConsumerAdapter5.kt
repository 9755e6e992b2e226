package app.vpn

import io.reactivex.functions.Consumer

/**
 * Kotlin function as Consumer adapter
 */
class ConsumerAdapter5<T>(
    private val function: (T) -> Unit
) : Consumer<T> {

    /**
     * Delegates straight to the wrapped function.
     */
    override fun accept(argument: T) {
        function.invoke(argument)
    }
}
