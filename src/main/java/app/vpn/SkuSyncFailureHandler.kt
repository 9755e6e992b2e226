/*
 * The error callback for a single SKU query. In BY_ID mode it logs the failure and fails the
 * service's by-id subject. In BY_ID_OPT mode it fails the MaybeSubject cached for this SKU. Any
 * other mode ignores the error.
 */
package app.vpn

import app.support.logDebug
import com.android.billingclient.api.SkuDetails
import kotlin.jvm.internal.Lambda
import io.reactivex.subjects.MaybeSubject

class SkuSyncFailureHandler(val details: SkuDetails, val mode: QueryMode, val service: BillingService) :
  (Throwable) -> Unit, Lambda<Unit>(1) {

  override fun invoke(e: Throwable) {
    val s = details.sku
    when (mode) {
      QueryMode.BY_ID -> {
        logDebug("BillingService -> queryAppProduct SKU $s by id failed")
        service.itemByIdSubject.onError(e)
      }
      QueryMode.BY_ID_OPT -> {
        logDebug("BillingService -> queryAppProduct optional SKU $s failed")
        // The cache is keyed by the SKU string; if no subject is cached for it, the error is
        // dropped.
        val c = service.itemsCache.get(s) as MaybeSubject<*>?
        c?.onError(e)
      }
      else -> {}
    }
  }
}
