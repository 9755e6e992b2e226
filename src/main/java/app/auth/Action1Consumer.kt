/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept passes each item to the
 * function and drops its result, whatever value kind holds.
 */
package app.auth

import io.reactivex.functions.Consumer

class Action1Consumer(function: Function1<Any?, Any?>, i: Int) : Consumer<Any?> {

    @JvmField
    val kind: Int = i

    @JvmField
    val function: Function1<Any?, Any?> = function

    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                function.invoke(t)
                return
            }
            else -> {
                function.invoke(t)
                return
            }
        }
    }
}
