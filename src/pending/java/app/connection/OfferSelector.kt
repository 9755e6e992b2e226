/*
 * Chooses the product to offer for a profile. The result is a PromoProduct carrying the offer's
 * SKU only when four conditions hold: the user has no active subscription, the offer is complete,
 * its SKU is not in the shown set, and its kind is PROMO. Every other case gives Unselected.
 */
package app.connection

import app.bundles.OfferKind
import app.bundles.ProfileEntity
import app.model.OfferBundle
import app.model.ProductSelection
import app.model.isComplete
import kotlin.jvm.functions.Function3 as n_2

class OfferSelector(private val owner: ServerSelectionUseCase) :
    n_2<ProfileEntity, Set<*>, OfferBundle, ProductSelection> {
    override fun invoke(accType: ProfileEntity, shownOffers: Set<*>, activeOffer: OfferBundle): ProductSelection {
                owner.let {
                    val subscribed = accType.subscriptionActive
                    val eligible = !subscribed && isComplete(activeOffer) && !shownOffers.contains(activeOffer.offerSku)
                    // Only the PROMO kind can show an offer; any other kind yields false even when
                    // eligible.
                    val showOffer = when (OfferKind.from(activeOffer.kind)) {
                        OfferKind.PROMO -> eligible
                        else -> false
                    }
                    return if (showOffer) ProductSelection.Product.PromoProduct(activeOffer.offerSku) else ProductSelection.Unselected
                }
            }
}
