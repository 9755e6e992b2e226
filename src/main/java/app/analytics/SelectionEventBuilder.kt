/*
 * Fills a payload for a selection event with paid or free state, category, the cached ids, and
 * item, plan name and event name as given. Detail is set to null when it is empty.
 */
package app.analytics

import app.auth.ConnectionType
import kotlin.Unit

internal class SelectionEventBuilder(
    private val paid: Boolean,
    private val category: String,
    private val tracker: DatahubEventTracker,
    private val item: String,
    private val planName: String,
    private val plan: ConnectionType,
    private val eventName: String,
    private val detail: String,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        payload.state = if (paid) "paid" else "free"
        payload.category = category
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
        payload.item = item
        payload.planName = planName
        // The plan id is set only while the tracker cache reports a subscription; otherwise it is
        // null.
        payload.planId = if (tracker.cache.isSubscribed) plan.planId() else null
        // A promo code needs a subscription, a LocationChoiceSpecific plan and a non-empty
        // location code.
        payload.promoCode = if (tracker.cache.isSubscribed && plan is ConnectionType.LocationChoiceSpecific && plan.locationCode.isNotEmpty()) plan.planCode() else null
        payload.eventName = eventName
        payload.detail = detail.ifEmpty { null }
    }
}
