package app.auth

import app.api.model.DebugUserBundle
import app.api.model.GetGeoIPResponseApiModel
import io.reactivex.functions.Function
import kotlin.Triple

/**
 * Applies [function] and casts its result to the type chosen by [kind].
 */
class Mapper3(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function<Any?, Any?> {

    override fun apply(value: Any): Any? =
        when (kind) {
            // Kind 0 gives the geo-IP response, kind 1 a debug user bundle, any other kind Triple.
            0 -> function.invoke(value) as GetGeoIPResponseApiModel?
            1 -> function.invoke(value) as DebugUserBundle?
            else -> function.invoke(value) as Triple<*, *, *>?
        }
}
