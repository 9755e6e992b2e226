/*
 * Receives AppsFlyer subscription-validation results and turns each failed product into a
 * SubscriptionFailed event on the shared relay. Successes and onFailure calls are only logged at
 * debug level, so nothing downstream hears of them.
 */
package app.analytics

import app.support.logDebug
import com.appsflyer.api.PurchaseClient
import com.appsflyer.internal.models.SubscriptionValidationResult
import app.core.EventRelay

class PurchaseValidationListener(
    private val analyticsPipe: EventRelay,
) :
    PurchaseClient.SubscriptionPurchaseValidationResultListener {

    override fun onFailure(
        errorMessage: String,
        exception: Throwable?
    ) {
        logDebug("AppsFlyerPurchaseValidationListener -> onFailure $errorMessage")
    }

    override fun onResponse(response: Map<String, SubscriptionValidationResult>?) {
        // A null map is ignored. Each entry is handled on its own, so one response can send
        // several failure events.
        response?.forEach{ (productId, result) ->
            if (result.success) {
                logDebug("AppsFlyerPurchaseValidationListener -> onResponse success id $productId, data: ${result.subscriptionPurchase}")
            } else {
                // The event carries the product id and the failure details as text, or an empty
                // string when no failure data was given.
                analyticsPipe.send(
                    AppEvent.SubscriptionFailed(
                        productId,
                        result.failureData?.toString() ?: ""
                    )
                )
                logDebug("AppsFlyerPurchaseValidationListener -> onResponse failure id $productId, data: ${result.failureData}")
            }
        }
    }
}
