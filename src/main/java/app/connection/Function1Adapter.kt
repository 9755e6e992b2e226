/*
 * Wraps a Kotlin function as an RxJava Function so it can be passed to map.
 */
package app.connection

import io.reactivex.functions.Function

class Function1Adapter<T : Any, R>(
    private val function: Function1<T, R?>
) : Function<T, R?> {
    override fun apply(t1: T): R? {
        return function(t1)
    }
}
