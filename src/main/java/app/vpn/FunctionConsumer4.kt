/*
 * Lets a Kotlin unit-returning function act as an RxJava Consumer.
 */
package app.vpn

import io.reactivex.functions.Consumer

internal class FunctionConsumer4<T>(private val function: Function1<T, Unit>) : Consumer<T> {
    override fun accept(`val`: T) {
        return function.invoke(`val`)
    }
}
