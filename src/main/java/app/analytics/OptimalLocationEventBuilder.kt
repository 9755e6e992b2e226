/*
 * Fills a payload for a location choice event from constructor values and the tracker cache. Plan
 * id and promo code are set only while the cache reports a subscription. The event name depends on
 * the optimal flag and the variant, and empty strings and the Int.MAX_VALUE position become null.
 */
package app.analytics

import app.auth.ConnectionType
import kotlin.Unit

internal class OptimalLocationEventBuilder(
    private val paid: Boolean,
    private val category: String,
    private val tracker: DatahubEventTracker,
    private val item: String,
    private val planName: String,
    private val plan: ConnectionType,
    private val optimal: Boolean,
    private val variant: String,
    private val eventName: String,
    private val position: Int,
    private val detail: String,
    private val feature: String,
    private val extra: String,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        payload.state = if (paid) "paid" else "free"
        payload.category = category
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
        payload.item = item
        payload.planName = planName.ifEmpty { null }
        // When not subscribed, the plan id is null whatever the plan is.
        payload.planId = if (tracker.cache.isSubscribed) plan.planId() else null
        // Needs a subscription, a LocationChoiceSpecific plan and a non-empty location code; in
        // every other case the promo code is null.
        payload.promoCode = if (tracker.cache.isSubscribed && plan is ConnectionType.LocationChoiceSpecific && plan.locationCode.isNotEmpty()) plan.planCode() else null
        // The optimal flag takes precedence over variant: optimal true gives "optimal-location"
        // even when a variant is set.
        payload.eventName = when {
            optimal -> "optimal-location"
            variant.isNotEmpty() -> "$eventName-$variant"
            else -> eventName
        }
        payload.position = if (position != Int.MAX_VALUE) position else null
        payload.detail = detail.ifEmpty { null }
        payload.feature = feature.ifEmpty { null }
        payload.extra = extra.ifEmpty { null }
    }
}
