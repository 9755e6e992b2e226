/*
 * On a supported-products response, records the sync time in the billing service's cache, logs the
 * response and stores its subscriptions.
 */
package app.vpn

import app.api.model.GetSupportedProductsResponseApiModel
import app.support.logDebug
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SkusLoadedHandler(private val service: BillingService) : Lambda<Unit>(1),
    Function1<GetSupportedProductsResponseApiModel, Unit> {
    override fun invoke(skus: GetSupportedProductsResponseApiModel) {
        service.cache.setSkusSyncedAt(System.currentTimeMillis())
        logDebug("BillingService -> Available skus $skus")
        // An empty list keeps the subscriptions stored earlier, though the sync time is still
        // updated.
        if (skus.supportedSubs.isNotEmpty()) {
            service.cache.setSupportedSubs(skus.supportedSubs)
        }
    }
}
