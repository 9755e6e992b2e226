/*
 * Wraps a target either as a callback that stores and activates a delivered DeviceState under the
 * entity's lock, or as a predicate.
 */
package app.insets

import app.device.DeviceState

class PredicateAdapter(val target: Any) : jb.a_2.a_3<Any?>, io.reactivex.functions.Predicate<Any?> {
	override fun c(b: jb.b_2<Any?>) {
		with(target as DeviceEntity) {

			synchronized(this) {
				deviceState = b.get() as DeviceState
				synchronized(this) {}
				deviceState.activate()
			}
		}
	}

	override fun test(o: Any?): Boolean {
		return (target as (Any?) -> Boolean).invoke(o)
	}
}
