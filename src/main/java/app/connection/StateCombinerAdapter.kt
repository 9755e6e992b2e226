/*
 * Wraps a three-argument Kotlin function as an RxJava Function3 so it can be used where RxJava
 * expects one.
 */
package app.connection

import io.reactivex.functions.Function3

class StateCombinerAdapter<A : Any, B : Any, C : Any, D : Any>(
    private val function: (A, B, C) -> D
) : Function3<A, B, C, D> {
    override fun apply(value0: A, value1: B, value2: C): D {
        return function(value0, value1, value2)
    }
}
