package app.auth

import app.api.model.GetSupportedProductsResponseApiModel
import io.reactivex.MaybeSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Passes values to [function]; as a mapper, casts its result to the type chosen by [kind].
 */
class MappingConsumer(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function<Any?, Any?>, Consumer<Any?> {

    /**
     * Both branches invoke the same function; kind only matters for the cast in apply.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    override fun apply(value: Any): Any? =
        when (kind) {
            // Kind 0 casts to the supported-products response; any other kind casts to MaybeSource, so
            // unknown kinds never fail the when.
            0 -> function.invoke(value) as GetSupportedProductsResponseApiModel?
            else -> function.invoke(value) as MaybeSource<*>?
        }
}
