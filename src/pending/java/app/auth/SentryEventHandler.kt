package app.auth

import io.reactivex.SingleSource as u_2
import tm.f3_2
import app.vpn.VpnConnectionController
import io.reactivex.functions.Function as h_2

/**
 * Maps values through the function in [target], or passes a new value to the scope in [target].
 */
class SentryEventHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : h_2<Any?, Any?>, io.sentry.m_2.a_2 {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? =
        when (kind) {
            // Target must be a function for mapping; kind picks list, connection controller or
            // u_2.
            0 -> (target as Function1<Any?, Any?>).invoke(value) as List<*>?
            1 -> (target as Function1<Any?, Any?>).invoke(value) as VpnConnectionController?
            else -> (target as Function1<Any?, Any?>).invoke(value) as u_2<*>?
        }

    /**
     * The passed value is ignored; a new f3_2 is given to the scope in target.
     */
    override fun a(value: f3_2?) {
        (target as io.sentry.e_2).K(f3_2())
    }
}
