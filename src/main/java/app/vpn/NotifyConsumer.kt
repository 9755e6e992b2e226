/*
 * Consumer that passes each value to the wrapped function; both kind branches make the same call.
 */
package app.vpn

import io.reactivex.functions.Consumer

class NotifyConsumer(
    private val consumer: (Any) -> Unit,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(value: Any) = when (kind) {
        0 -> consumer(value)
        else -> consumer(value)
    }

}
