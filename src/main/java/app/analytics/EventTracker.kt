/*
 * Contract for event trackers: it sets the user, then logs checkout, content-view and
 * purchase-shown events.
 */
package app.analytics

import app.api.model.UserBundle

interface EventTracker {
    fun setUserBundle(userBundle: UserBundle)

    fun trackCheckout(skuId: String, price: Long, currencyCode: String)

    fun trackContentView(isSubscription: Boolean)

    fun trackPurchaseShown()
}
