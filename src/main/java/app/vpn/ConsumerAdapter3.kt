/*
 * RxJava Consumer that forwards each value to the wrapped function; every kind takes the same
 * call.
 */
package app.vpn

import io.reactivex.functions.Consumer

class ConsumerAdapter3(
    private val consumer: (Any) -> Unit,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(t: Any) = when (kind) {
        0 -> consumer(t)
        else -> consumer(t)
    }

}
