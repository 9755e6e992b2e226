/*
 * Applies the wrapped mapper; kind 1 checks the result is a List, and kinds other than 0 and 1
 * check it is an OfferBundle.
 */
package app.vpn

import io.reactivex.functions.Function
import app.model.OfferBundle

class MappingFunction4(
    private val mapper: (Any) -> Any,
    private val kind: Int,
) : Function<Any, Any> {

    override fun apply(t: Any): Any = when (kind) {
        0 -> mapper(t)
        1 -> mapper(t) as List<*>
        else -> mapper(t) as OfferBundle
    }

}
