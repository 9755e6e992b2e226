package app.vpn

import app.support.logDebug
import com.android.billingclient.api.SkuDetails
import kotlin.jvm.internal.Lambda as LambdaBase
import subjects.ItemSubject

/**
 * Passes a failed SKU sync on to whichever subject is waiting, chosen by the query mode.
 */
class SkuSyncFailureHandler(val details: SkuDetails, val mode: QueryMode, val service: BillingService) :
  (Throwable) -> Unit, LambdaBase(1) {

  override fun invoke(e: Throwable) {
    val s = details.sku
    when (mode) {
      QueryMode.ID -> {
        logDebug("BillingService -> queryAppProduct SKU $s by id failed")
        // In ID mode the error goes to the by-id subject.
        service.itemByIdSubject.onError(e)
      }
      QueryMode.OPT -> {
        logDebug("BillingService -> queryAppProduct optional SKU $s failed")
        // In OPT mode the subject is looked up by SKU; if none is cached, the error is dropped.
        val c = service.itemsCache.get(s) as ItemSubject<*>?
        c?.onError(e)
      }
      else -> {}
    }
  }
}
