/*
 * Forwards the user id and checkout, content-view and purchase-shown events to the AppsFlyer SDK
 * through the EventTracker contract. Each call builds a small parameter map and logs it with the
 * stored context. The SDK instance is fetched lazily on first use.
 */
package app.analytics

import android.content.Context
import app.api.model.UserBundle
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

class AppsFlyerTracker(
    private val context: Context,
) : EventTracker {

    private val appsFlyer by lazy { AppsFlyerLib.getInstance() }

    override fun setUserBundle(userBundle: UserBundle) {
        appsFlyer.setCustomerIdAndLogSession(userBundle.userId, context)
    }

    /**
     * Price is divided by 1,000,000 before logging, so a price of 4990000 is sent as 4.99.
     * Quantity is always 1.
     */
    override fun trackCheckout(skuId: String, price: Long, currencyCode: String) {
        val eventValues: Map<String, Any> = mapOf(
            AFInAppEventParameterName.CONTENT_ID to skuId,
            AFInAppEventParameterName.QUANTITY to 1,
            AFInAppEventParameterName.CURRENCY to currencyCode,
            AFInAppEventParameterName.PRICE to (price / 1_000_000.0)
        )
        appsFlyer.logEvent(context, AFInAppEventType.INITIATED_CHECKOUT, eventValues)
    }

    override fun trackContentView(isSubscription: Boolean) {
        val eventValues: Map<String, Any> = mapOf(
            AFInAppEventParameterName.CONTENT_TYPE to if (isSubscription) {
                "paid"
            } else {
                "free"
            }
        )
        appsFlyer.logEvent(context, "af_content_view", eventValues)
    }

    override fun trackPurchaseShown() {
        appsFlyer.logEvent(context, "af_purchase_shown", null)
    }

}
