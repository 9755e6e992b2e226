/*
 * Adapts a Kotlin function into an RxJava Consumer, passing each item through unchanged.
 */
package app.vpn

import io.reactivex.functions.Consumer

class FunctionConsumer3(val function: (Any?) -> Unit, val mode: Int) : Consumer<Any?> {

    override fun accept(line: Any?) {
        function(line)
    }
}
