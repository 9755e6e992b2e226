/*
 * Adapts a Kotlin function that returns a Pair to RxJava's Function interface, calling it on each
 * input in apply.
 */
package app.analytics

import io.reactivex.functions.Function as Callable2

internal class PairMapper<T1, T2, T3>(
        private val function: (T1) -> Pair<T2, T3>,
        private val idx: Int
) : Callable2<T1, Pair<T2, T3>> {

    override fun apply(
            t1: T1
    ): Pair<T2, T3> {
        return when (idx) {
            0 -> function(t1)

            else -> function(t1)
        }
    }
}
