/*
 * As an Rx Action, sends a PurchaseStarted analytics event built from the purchase and its matched
 * product, then clears the billing service's cache; a null caller is reported as "external_link".
 */
package app.vpn

import app.analytics.AppEvent
import android.text.TextUtils
import app.bundles.ProductEntity
import com.android.billingclient.api.Purchase
import io.reactivex.functions.Action

class PurchaseTracker(
	val billingService: BillingService,
	val toBeTracked: Purchase,
	val matchedProduct: ProductEntity
) : Action {
	override fun run() {
		val analytics = billingService.analyticsPipe
		val orderId = toBeTracked.orderId.let { if (TextUtils.isEmpty(it)) "" else it }
		val productId = toBeTracked.skus[0]
		val currencyCode = matchedProduct.currency
		// A zero introductory price counts as none, so the regular price is reported.
		val price = matchedProduct.introductoryPrice.takeIf { it != 0L } ?: matchedProduct.price
		val caller = billingService.caller ?: "external_link"
		val purchaseSource = billingService.screenName ?: ""
		analytics.send(AppEvent.PurchaseStarted(
			caller, orderId, productId, currencyCode, price, purchaseSource))
		billingService.cache.clearCache()
	}
}
