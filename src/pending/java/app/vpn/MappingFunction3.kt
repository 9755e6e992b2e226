package app.vpn

import app.bundles.ShortcutV2WithClustersEntity
import app.model.ProtectionState

/**
 * Adapts a one-argument function to a mapper; [kind] selects the type of the result.
 */
internal class MappingFunction3(
    private val target: (Any?) -> Any,
    private val kind: Int,
) : io.reactivex.functions.Function<Any?, Any?> {

    /**
     * Kind 1 expects a ShortcutV2WithClustersEntity; every other kind expects a ProtectionState.
     */
    override fun apply(it: Any?): Any? = when (kind) {
        1 -> target(it) as ShortcutV2WithClustersEntity
        else -> target(it) as ProtectionState
    }
}
