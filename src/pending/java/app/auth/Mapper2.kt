package app.auth

import app.bundles.CountryGroup
import model.DomainResult
import app.api.model.ProductApiModel
import io.reactivex.functions.Function as h_2

/**
 * Applies [function] and casts its result to the type chosen by [kind].
 */
class Mapper2(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : h_2<Any?, Any?> {

    override fun apply(value: Any?): Any? =
        when (kind) {
            // Kinds 0 to 2 choose product, string or country group; any other kind gives
            // DomainResult.
            0 -> function.invoke(value) as ProductApiModel?
            1 -> function.invoke(value) as String?
            2 -> function.invoke(value) as CountryGroup?
            else -> function.invoke(value) as DomainResult?
        }
}
