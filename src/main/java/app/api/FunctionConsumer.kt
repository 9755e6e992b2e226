/*
 * Adapts a Kotlin function to an RxJava Consumer, so lambdas can be passed where a Consumer is
 * expected.
 */
package app.api

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(args: T) {
        function(args)
    }
}
