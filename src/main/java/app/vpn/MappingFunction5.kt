/*
 * Adapts a Kotlin function as an Rx mapping function, casting its result to ProfileBundle when
 * kind is 0 and to ApiConfig otherwise.
 */
package app.vpn

import app.bundles.ProfileBundle
import app.model.ApiConfig
import kotlin.jvm.functions.Function1

class MappingFunction5(private val mapper: Function1<Any, Any>, private val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(item: Any): Any = when (kind) {
        0 -> mapper.invoke(item) as ProfileBundle
        else -> mapper.invoke(item) as ApiConfig
    }
}
