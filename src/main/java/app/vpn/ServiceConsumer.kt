/*
 * RxJava Consumer forwarding each value to onChanged, whatever its type number.
 */
package app.vpn

class ServiceConsumer(val onChanged: (Any?) -> Unit, val type: Int) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(value: Any?) {
        when (type) {
            0 -> onChanged(value)

            else -> onChanged(value)
        }
    }
}
