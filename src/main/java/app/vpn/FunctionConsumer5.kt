/*
 * Adapts a Kotlin one-argument function into an RxJava 3 Consumer.
 */
package app.vpn

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer5(private val action: (Any) -> Unit) : Consumer<Any> {
    override fun accept(entry: Any) {
        action.invoke(entry)
    }
}
