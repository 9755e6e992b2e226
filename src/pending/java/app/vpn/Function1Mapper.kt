package app.vpn

import app.model.OfferBundle

/**
 * Adapts a one-argument function to a mapper; [kind] selects the type of the result.
 */
internal class Function1Mapper(
    private val target: (Any?) -> Any?,
    private val kind: Int,
) : io.reactivex.functions.Function<Any?, Any?> {

    /**
     * Each kind casts the result to a different type; a mismatch throws ClassCastException.
     */
    override fun apply(it: Any?): Any? = when (kind) {
        0 -> target(it) as io.reactivex.CompletableSource
        1 -> target(it) as List<*>
        else -> target(it) as OfferBundle
    }
}
