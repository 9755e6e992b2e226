/*
 * On run, converts each SkuDetails to a ProductEntity and saves the list to the billing cache.
 */
package app.vpn

import bundles.toProductEntity
import com.android.billingclient.api.SkuDetails
import io.reactivex.rxjava3.functions.Action

class SkuListUpdate(
	val skuList: List<SkuDetails>,
	val billingService: BillingService
) : Action {
	override fun run() {
		billingService.cache.saveProducts(skuList.map { sku -> sku.toProductEntity() })
	}
}
