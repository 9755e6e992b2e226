/*
 * Adapts a Kotlin function to an RxJava 3 Consumer; every index value, including ones outside 0 to
 * 2, ends up passing the entry to the same handler.
 */
package app.vpn

import io.reactivex.rxjava3.functions.Consumer

class ConsumerWrapper(
    private val handler: Function1<Any?, Unit>,
    private val index: Int
) : Consumer<Any> {
    override fun accept(entry: Any) {
        when (index) {
            0 -> handler(entry)
            1 -> {
                val watchers = ReconnectWatcher.watchers
                handler(entry)
            }
            2 -> handler(entry)
            else -> {
                handler(entry)
            }
        }
    }
}
