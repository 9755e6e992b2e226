/*
 * The success counterpart of SkuSyncFailureHandler. It routes a synced product to the same place
 * the failure path would use: the by-id subject in BY_ID mode, or the per-SKU cached MaybeSubject
 * in BY_ID_OPT mode. Any other mode does nothing.
 */
package app.vpn

import app.bundles.JoinedProductEntity
import app.support.logDebug
import com.android.billingclient.api.SkuDetails
import kotlin.jvm.internal.Lambda
import io.reactivex.subjects.MaybeSubject

class SkuSyncSuccessHandler(val details: SkuDetails, val mode: QueryMode, val service: BillingService) :
  (JoinedProductEntity) -> Unit, Lambda<Unit>(1) {

  override fun invoke(product: JoinedProductEntity) {
    val s = details.sku
    when (mode) {
      QueryMode.BY_ID -> {
        logDebug("BillingService -> queryAppProduct SKU $s by id synced")
        service.itemByIdSubject.onSuccess(product)
      }
      QueryMode.BY_ID_OPT -> {
        logDebug("BillingService -> queryAppProduct optional SKU $s  synced")
        // If no subject is cached for this SKU, the product is dropped; a MaybeSubject that
        // already terminated ignores this success.
        val c = service.itemsCache.get(s) as MaybeSubject<JoinedProductEntity>?
        c?.onSuccess(product)
      }
      else -> {}
    }
  }
}
