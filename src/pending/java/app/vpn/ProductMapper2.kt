package app.vpn

import app.bundles.ProductsBundleEntity
import app.model.ServerStatus
import app.model.SignInStep

/**
 * Adapts a one-argument function to a mapper; [kind] selects the type of the result.
 */
internal class ProductMapper2(private val target: (Any?) -> Any, private val kind: Int) :
    io.reactivex.functions.Function<Any?, Any?> {

    /**
     * Kind 0 expects products, kind 1 a sign-in step, any other kind server details.
     */
    override fun apply(it: Any?): Any? = when (kind) {
        0 -> target(it) as ProductsBundleEntity
        1 -> target(it) as SignInStep
        else -> target(it) as ServerStatus.Details
    }
}
