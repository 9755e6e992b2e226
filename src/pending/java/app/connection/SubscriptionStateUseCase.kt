package app.connection

import app.model.ProductSelection
import app.model.ProductSelector
import app.usecase.ObservableUseCase
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

class SubscriptionStateUseCase(
    val marketingService: ServiceRepository,
    val profileService: SubscriptionSettings
) : ObservableUseCase<ProductSelector>() {

    override fun buildState(params: ProductSelector): Maybe<ProductSelection> {
        // Zip emits only if all three sources emit; any empty source yields Unselected. An empty
        // product id also yields Unselected.
        return Maybe.zip(
            profileService.observeServerEvents(),
            marketingService.fetchMarketingData().toMaybe(),
            marketingService.findProduct(params)
                .map { it.id },
            { profile, marketingData, productId ->
                if (productId.isNotEmpty()) {
                    ProductSelection.Selected(productId, params, profile, marketingData)
                } else {
                    ProductSelection.Unselected
                }
            }
        ).switchIfEmpty(Maybe.just(ProductSelection.Unselected))
            .subscribeOn(Schedulers.io())
    }

}
