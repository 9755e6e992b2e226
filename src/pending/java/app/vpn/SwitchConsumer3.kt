/*
 * RxJava Consumer switching on type: 1 routes the value through NetworkManager.invokeListener, and
 * every other type calls handler directly.
 */
package app.vpn

import com.dorbevan.clearvpn.android.data.service.NetworkManager

class SwitchConsumer3(val handler: (Any?) -> Unit, val type: Int) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        when (type) {
            0 -> handler(value)
            1 -> NetworkManager.invokeListener(handler, value)
            else -> handler(value)
        }
    }
}
