/*
 * Forwards the result of an in-app purchase query to BillingService, turning failures into an
 * empty list.
 */
package app.auth

import app.support.logDebug
import app.vpn.BillingService
import com.android.billingclient.api.Purchase

/**
 * Answers the in-app purchase query of the BillingService given as owner.
 */
class SupportListCallback(val owner: Any) : com.android.billingclient.api.PurchasesResponseListener {

    /**
     * Response code 0 is the billing library's OK code. On any other code the failure is logged
     * and an empty list is emitted, so purchasesSubjectIaps receives one value per response either
     * way.
     */
    override fun onQueryPurchasesResponse(billingResult: com.android.billingclient.api.BillingResult, purchaseList: List<Purchase>) {
        val billingService = owner as BillingService
        if (billingResult.responseCode == 0) {
            billingService.purchasesSubjectIaps.onNext(purchaseList)
        } else {
            logDebug("BillingService -> queryPurchasesAsync[INAPP] failed ${billingResult.debugMessage}")
            billingService.purchasesSubjectIaps.onNext(emptyList<Purchase>())
        }
    }
}
