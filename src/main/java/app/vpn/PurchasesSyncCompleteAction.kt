/*
 * Clears the progress callback and the flow flag before succeeding the subject, so observers
 * already see the flow as finished.
 */
package app.vpn

import io.reactivex.functions.Action

/**
 * A new purchase is registered with the server: the flow ends and the purchase subject succeeds.
 */
class PurchasesSyncCompleteAction(private val service: BillingService) : Action {
    override fun run() {
        service.onProgress = null
        service.purchaseFlowActive = false
        service.purchaseSubject.onSuccess(Unit)
    }
}
