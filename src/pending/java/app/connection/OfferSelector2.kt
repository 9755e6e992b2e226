package app.connection

import app.bundles.OfferKindMapper
import app.model.OfferBundle
import app.model.ProductSelection
import app.model.ProductSelector
import app.model.isComplete

internal class OfferSelector2(
    private val config: SubscriptionStateUseCase,
    private val offerState: ProductSelector,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Arguments are cast unchecked; wrong types throw ClassCastException.
     */
    override fun invoke(profile: Any?, affordable: Any?, active: Any?): Any? {
        val profileResult = profile as ProfileEntity
        val activeOffers = affordable as Set<*>
        val activeOffer = active as OfferBundle

        val canShowDialog = !profileResult.needAccount && activeOffer.isComplete()
        // The dialog also requires the offer SKU to be absent from the affordable set.
        val shouldShowDialog = canShowDialog && !activeOffers.contains(activeOffer.offerSku)

        val shouldShow = when (offerState) {
            is ProductSelector.BySku ->
                canShowDialog
            ProductSelector.ByOffer -> when (OfferKindMapper.fromValue(activeOffer.kind)) {
                OfferKind.ACTIVE -> shouldShowDialog
                OfferKind.TRIAL -> shouldShowDialog
                // Outdated offers never show under ByOffer, but can still reach NoProduct through
                // BySku.
                OfferKind.OUTDATED -> false
            }
        }

        // Unselected when hidden; otherwise the product follows the offer kind.
        return when (shouldShow) {
            false -> ProductSelection.Unselected
            else -> {
                val nullableProduct: ProductSelection.Product? = when (OfferKindMapper.fromValue(activeOffer.kind)) {
                    OfferKind.ACTIVE -> ProductSelection.Product.StoreProduct(activeOffer.offerSku)
                    OfferKind.TRIAL -> ProductSelection.Product.IntroProduct
                    OfferKind.OUTDATED -> ProductSelection.Product.NoProduct(activeOffer.offerSku)
                }
                nullableProduct
            }
        }
    }
}
