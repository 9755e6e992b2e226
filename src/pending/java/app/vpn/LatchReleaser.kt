/*
 * Wraps one untyped latch. As an Rx Function it calls latch as a lambda and casts the result by
 * kind. As a task Continuation it counts latch down as a CountDownLatch and returns null.
 */
package app.vpn

import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.CountDownLatch
import model.MappedValue

class LatchReleaser(
	val latch: Any,
	val kind: Int
) : Function<Any, Any>, com.google.android.gms.tasks.Continuation<Any?, Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun apply(t: Any): Any {
		return when (kind) {
			0 -> (latch as (Any) -> Any?).invoke(t) as io.reactivex.CompletableSource
			else -> (latch as (Any) -> Any?).invoke(t) as MappedValue
		}
	}

	override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
		val countDownLatch = latch as CountDownLatch
		la.z0_2.a
		countDownLatch.countDown()
		return null
	}
}
