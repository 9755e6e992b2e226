/*
 * Acts as an Rx Function or BiConsumer depending on what target wraps. Each method casts target
 * and throws ClassCastException on a mismatch.
 */
package app.vpn

import app.auth.AppsRepository
import app.billing.AppIdentityRequest
import app.billing.AppProductsResponse
import app.bundles.CountryGroup
import io.grpc.stub.StreamObserver

class ListAppProductsCall(
    private val target: Any,
    private val kind: Int,
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.BiConsumer<Any?, Any?> {
    /**
     * accept needs target to be an AppsRepository and starts listAppProducts, which streams into
     * the given observer.
     */
    override fun accept(
        second: Any?,
        third: Any?,
    ) {
        val identity = second as AppIdentityRequest
        @Suppress("UNCHECKED_CAST")
        val channel = third as StreamObserver<AppProductsResponse>
        (target as AppsRepository).appsStub.listAppProducts(identity, channel)
    }

    /**
     * kind 0 casts target to a function returning CountryGroup; any other kind returns Int.
     */
    override fun apply(input: Any?): Any? =
        when (kind) {
            0 -> (target as Function1<Any?, CountryGroup>).invoke(input)
            else -> (target as Function1<Any?, Int>).invoke(input)
        }
}
