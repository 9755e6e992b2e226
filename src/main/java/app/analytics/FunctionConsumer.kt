package app.analytics

import io.reactivex.functions.Consumer as e_2

/**
 * Adapts a plain Kotlin lambda to e_2, passing each value through unchanged, null included.
 */
class FunctionConsumer(
    private val function: (value: Any?) -> Unit,
) : e_2<Any> {
    override fun accept(value: Any?) {
        function.invoke(value)
    }

}
