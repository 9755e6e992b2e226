/*
 * Hands each value to data: through NetworkManager.dispatch when fp is 0, else by calling it
 * directly.
 */
package app.vpn

import com.dorbevan.clearvpn.android.data.service.NetworkManager
import io.reactivex.rxjava3.functions.Consumer

class ForwardingConsumer<T>(val data: (T) -> Unit, val fp: Int) : Consumer<T> {
	override fun accept(t: T) {
		when (fp) {
			0 -> NetworkManager.dispatch(data, t)
			else -> data.invoke(t)
		}
	}
}
