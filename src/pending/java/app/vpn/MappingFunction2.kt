/*
 * RxJava Function that applies the wrapped function and casts the result: kind 0 expects a
 * SingleSource, and any other kind expects a VpnState, so any other result type throws
 * ClassCastException.
 */
package app.vpn

import app.model.VpnState
import io.reactivex.SingleSource as u_2
import io.reactivex.functions.Function

internal class MappingFunction2(private val action: (Any?) -> Any?, private val kind: Int) : Function<Any?, Any?> {
    override fun apply(p1: Any?): Any? {
        return when (kind) {
            0 -> action(p1) as u_2<*>
            else -> action(p1) as VpnState
        }
    }
}
