/*
 * Fills a payload for a purchase-style event: an integer value, paid or free state, category,
 * cached ids, item and plan name. Plan id and promo code depend on the cached subscription flag. A
 * non-empty variant is appended to the event name after a dash.
 */
package app.analytics

import app.auth.ConnectionType
import kotlin.Unit

internal class PurchaseEventBuilder(
    private val value: Int,
    private val paid: Boolean,
    private val category: String,
    private val tracker: DatahubEventTracker,
    private val item: String,
    private val planName: String,
    private val plan: ConnectionType,
    private val variant: String,
    private val eventName: String,
    private val position: Int,
    private val detail: String,
    private val feature: String,
    private val extra: String,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        payload.value = value
        payload.state = if (paid) "paid" else "free"
        payload.category = category
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
        payload.item = item
        // planName is copied as given, so an empty name stays an empty string instead of becoming
        // null.
        payload.planName = planName
        payload.planId = if (tracker.cache.isSubscribed) plan.planId() else null
        // A promo code is sent only for a subscribed LocationChoiceSpecific plan with a non-empty
        // location code.
        payload.promoCode = if (tracker.cache.isSubscribed && plan is ConnectionType.LocationChoiceSpecific && plan.locationCode.isNotEmpty()) plan.planCode() else null
        payload.eventName = if (variant.isNotEmpty()) "$eventName-$variant" else eventName
        // Int.MAX_VALUE means no position and is sent as null; 0 or any other value is kept.
        payload.position = if (position != Int.MAX_VALUE) position else null
        payload.detail = detail.ifEmpty { null }
        payload.feature = feature.ifEmpty { null }
        payload.extra = extra.ifEmpty { null }
    }
}
