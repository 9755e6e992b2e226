/*
 * Lets RxJava filter operators call a plain lambda: test forwards each item and returns the
 * function's answer.
 */
package app.vpn

import io.reactivex.functions.Predicate

/**
 * Kotlin function as Predicate adapter
 */
class PredicateAdapter<T : Any>(
    private val function: (T) -> Boolean
) : Predicate<T> {

    override fun test(argument: T): Boolean {
        return function.invoke(argument)
    }
}
