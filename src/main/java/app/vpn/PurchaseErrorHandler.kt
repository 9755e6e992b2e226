/*
 * Ends a failed purchase by clearing the progress callback and active flag, then sends the error
 * to purchase subscribers.
 */
package app.vpn

class PurchaseErrorHandler(private val billingService: BillingService) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        billingService.onProgress = null
        billingService.purchaseFlowActive = false
        billingService.purchaseSubject.onError(error)
    }
}
