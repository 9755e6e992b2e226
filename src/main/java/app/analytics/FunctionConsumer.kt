package app.analytics

import io.reactivex.functions.Consumer

/**
 * Adapts a plain Kotlin lambda to Consumer, passing each value through unchanged, null included.
 */
class FunctionConsumer(
    private val function: (value: Any?) -> Unit,
) : Consumer<Any> {
    override fun accept(value: Any?) {
        function.invoke(value)
    }

}
