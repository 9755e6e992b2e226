package app.connection

import app.bundles.ProfileEntity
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

        val canShowDialog = !profileResult.needAccount && activeOffer.isComplete
        // The dialog also requires the offer SKU to be absent from the affordable set.
        val shouldShowDialog = canShowDialog && !activeOffers.contains(activeOffer.offerSku)

        val shouldShow = when (offerState) {
            is ProductSelector.ById ->
                canShowDialog
            ProductSelector.Default -> when (OfferKindMapper.fromValue(activeOffer.kind)) {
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
                    OfferKind.ACTIVE -> ProductSelection.Product.AsProduct(activeOffer.offerSku)
                    OfferKind.TRIAL -> ProductSelection.Product.AsIntroProduct(activeOffer.offerSku)
                    OfferKind.OUTDATED -> ProductSelection.Product.NoProduct
                }
                nullableProduct
            }
        }
    }
}

/** The offer kinds as this selector reads them: a store offer, an intro-price offer, a web offer. */
private enum class OfferKind { ACTIVE, TRIAL, OUTDATED }

/** Basic offers sell their sku, New ones open their page (they need a url), the rest the intro price. */
private object OfferKindMapper {
    fun fromValue(kind: Int): OfferKind = when (app.bundles.OfferKind.fromValue(kind)) {
        app.bundles.OfferKind.Basic -> OfferKind.ACTIVE
        app.bundles.OfferKind.New -> OfferKind.OUTDATED
        app.bundles.OfferKind.None -> OfferKind.TRIAL
    }
}

/** An offer is only for an account without an active subscription (as in OfferSelector). */
private val ProfileEntity.needAccount: Boolean get() = subscriptionActive
