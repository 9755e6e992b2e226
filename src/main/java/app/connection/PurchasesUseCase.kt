/*
 * Loads the billing products and converts each one to an InAppItem with toPurchase, keeping the
 * list order; an empty Maybe stays empty.
 */
package app.connection

import app.model.InAppItem
import app.vpn.BillingBackend
import app.bundles.toPurchase
import app.usecase.MaybeUseCase
import io.reactivex.Maybe

class PurchasesUseCase(private val billing: BillingBackend) : MaybeUseCase<List<InAppItem>>() {
    override fun createMaybe(): Maybe<List<InAppItem>> {
        return billing.getProducts().map { list ->
                list.map { product -> product.toPurchase() }
            }
    }
}
