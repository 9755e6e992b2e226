package app.vpn

import app.bundles.ShortcutV2WithClustersEntity

/**
 * Wraps a one-argument function as both a predicate and a mapper; [kind] selects the
 * mapper's result type.
 */
internal class FilterPredicate(
    private val target: (Any?) -> Any,
    private val kind: Int,
) : io.reactivex.functions.Predicate<Any?>, io.reactivex.functions.Function<Any?, Any?> {

    /**
     * Throws ClassCastException if the function does not return a Boolean.
     */
    override fun test(t: Any?): Boolean = target(t) as Boolean

    /**
     * Kind 1 expects a ShortcutV2WithClustersEntity; other kinds expect io.reactivex.SingleSource.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        1 -> target(t) as ShortcutV2WithClustersEntity
        else -> target(t) as io.reactivex.SingleSource<*>
    }
}
