/*
 * Use case that finds a product by its string id and converts it to a purchase item.
 */
package app.connection

import app.usecase.ObservableUseCase
import app.vpn.BillingBackend
import app.vpn.StatusMapper
import io.reactivex.Maybe
import app.model.InAppItem as Purchase

class BillingMapAction(private val billingService: BillingBackend) : ObservableUseCase<String, Purchase?>() {
    /**
     * The result goes through StatusMapper wrapping GroupMapper, and an empty lookup stays empty.
     */
    override fun createObservable(params: String): Maybe<Purchase?> = billingService.findProduct(params).map(
        StatusMapper(GroupMapper as (Any) -> Any)
    ) as Maybe<Purchase?>
}
