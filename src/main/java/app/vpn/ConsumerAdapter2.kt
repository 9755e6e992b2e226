/*
 * Adapts a Kotlin function to an RxJava Consumer that passes each item to it and discards the
 * result, whatever the kind value.
 */
package app.vpn

import io.reactivex.functions.Consumer

internal class ConsumerAdapter2(private val action: (Any?) -> Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(p1: Any?) {
        when (kind) {
            0 -> action(p1)
            1 -> action(p1)
            else -> action(p1)
        }
    }
}
