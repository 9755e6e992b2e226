/*
 * fromAction defers the PurchaseTracker run until the completable is subscribed. Anything the
 * tracker throws becomes onError.
 */
package app.vpn

import app.bundles.ProductEntity
import com.android.billingclient.api.Purchase
import io.reactivex.Completable

/**
 * Maps the product a new purchase is of to the completable that reports the purchase to analytics.
 */
class ProductPurchaseMapper(private val service: BillingService, private val purchase: Purchase) : (ProductEntity) -> Completable {
    override fun invoke(product: ProductEntity): Completable = Completable.fromAction(PurchaseTracker(service, purchase, product))
}
