package app.vpn

import kotlin.jvm.functions.Function1

/**
 * Wraps a Kotlin function as an Rx consumer.
 */
class ConsumerAdapter4(
    private val handler: Function1<Any?, Unit>,
    private val kind: Int,
) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(t: Any?) {
        // Every kind calls the handler the same way with the same value.
        when (kind) {
            0 -> handler.invoke(t)
            else -> handler.invoke(t)
        }
    }
}
