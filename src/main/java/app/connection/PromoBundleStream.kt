/*
 * Loads the default offer and turns it into a bundle. It then fetches product details for the
 * bundle's offer and basic SKUs and builds the prepared offer.
 */
package app.connection

import app.bundles.toDurationInfo
import app.model.PreparedOfferBundle
import app.model.ProductSelector
import io.reactivex.Maybe
import app.usecase.MaybeUseCase
import app.vpn.BillingBackend
import app.vpn.ServiceRepository

class PromoBundleStream(
    val marketingService: ServiceRepository,
    private val billingService: BillingBackend,
) : MaybeUseCase<PreparedOfferBundle>() {
    override fun createMaybe(): Maybe<PreparedOfferBundle> {
        return marketingService.observeRequest(ProductSelector.Default)
            .map { offer -> offer.toDurationInfo(ProfileUpdateMapper(this)) }
            .flatMap { bundle ->
                Maybe.zip(
                    billingService.getProductDetails(bundle.offerSku),
                    billingService.getProductDetails(bundle.basicSku),
                    OfferShareUriBuilder(bundle),
                )
            }
    }
}
