package app.vpn

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer<T1>(val data: (T1) -> Unit, val fp: Int) : Consumer<T1> {
	override fun accept(t: T1) {
		// Every fp value passes the item straight to data.
		when (fp) {
			0 -> data.invoke(t)
			else -> data.invoke(t)
		}
	}
}
