package app.vpn

import io.reactivex.functions.Function
import app.model.InAppItem

/**
 * Applies the wrapped mapper and casts the result to InAppItem, throwing if it is anything else.
 */
class StatusMapper(
    private val mapper: (Any) -> Any,
) : Function<Any, Any> {

    override fun apply(o: Any): Any = mapper(o) as InAppItem

}
