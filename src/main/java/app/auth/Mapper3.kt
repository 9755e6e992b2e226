package app.auth

import app.api.model.DebugUserBundle
import app.api.model.GetGeoIPResponseApiModel
import io.reactivex.functions.Function as h_2
import kotlin.Triple as p_2

/**
 * Applies [function] and casts its result to the type chosen by [kind].
 */
class Mapper3(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : h_2<Any?, Any?> {

    override fun apply(value: Any): Any? =
        when (kind) {
            // Kind 0 gives the geo-IP response, kind 1 a debug user bundle, any other kind p_2.
            0 -> function.invoke(value) as GetGeoIPResponseApiModel?
            1 -> function.invoke(value) as DebugUserBundle?
            else -> function.invoke(value) as p_2<*, *, *>?
        }
}
