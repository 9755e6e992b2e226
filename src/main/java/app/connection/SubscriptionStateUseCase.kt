package app.connection

import app.bundles.toDurationInfo
import app.model.ProductSelection
import app.model.ProductSelector
import app.usecase.ObservableUseCase
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

/**
 * The name under which OfferSelector and the Koin graph know this use case.
 */
typealias ServerSelectionUseCase = SubscriptionStateUseCase

class SubscriptionStateUseCase(
    val marketingService: ServiceRepository,
    val profileService: SubscriptionSettings
) : ObservableUseCase<ProductSelector, ProductSelection>() {

    override fun createObservable(params: ProductSelector): Maybe<ProductSelection> {
        // Zip emits only if all three sources emit; any empty source yields Unselected.
        // OfferSelector2 decides from the profile, the offers already shown and the offer.
        return Maybe.zip(
            profileService.observeServerEvents(),
            marketingService.favorites().toMaybe(),
            marketingService.observeRequest(params)
                .map { it.toDurationInfo(marketingService::formatOfferPeriod) },
            { profile, shownOffers, offer ->
                OfferSelector2(this, params).invoke(profile, shownOffers, offer) as ProductSelection
            }
        ).switchIfEmpty(Maybe.just(ProductSelection.Unselected))
            .subscribeOn(Schedulers.io())
    }

}
