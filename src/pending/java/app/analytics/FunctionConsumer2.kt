/*
 * Adapts a Kotlin lambda to Consumer2; accept forwards each value, null included.
 */
package app.analytics

import app.functions.Consumer2

class FunctionConsumer2(@JvmField val function: (Any?) -> Unit) : Consumer2 {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
