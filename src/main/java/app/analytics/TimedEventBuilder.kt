/*
 * Fills a payload for a timed event with the duration as value, paid or free state, category,
 * cached ids, item and plan name. Plan id and promo code require a cached subscription. The
 * variant is joined to the event name with a dash. Optional strings and the Int.MAX_VALUE position
 * are sent as null.
 */
package app.analytics

import app.auth.ConnectionType
import kotlin.Unit

internal class TimedEventBuilder(
    private val durationMs: Long,
    private val paid: Boolean,
    private val category: String,
    private val tracker: DatahubEventTracker,
    private val item: String,
    private val planName: String,
    private val plan: ConnectionType,
    private val variant: String,
    private val eventName: String,
    private val position: Int,
    private val subPosition: String,
    private val tertiary: String,
    private val detail: String,
    private val feature: String,
    private val extra: String,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        // The duration is narrowed by toInt, which keeps only the low 32 bits of the Long.
        payload.value = durationMs.toInt()
        payload.state = if (paid) "paid" else "free"
        payload.category = category
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
        payload.item = item
        payload.planName = planName
        payload.planId = if (tracker.cache.isSubscribed) plan.planId() else null
        // A promo code is sent only for a subscribed LocationChoiceSpecific plan with a non-empty
        // location code.
        payload.promoCode = if (tracker.cache.isSubscribed && plan is ConnectionType.LocationChoiceSpecific && plan.locationCode.isNotEmpty()) plan.planCode() else null
        payload.eventName = if (variant.isNotEmpty()) "$eventName-$variant" else eventName
        // Position 0 is sent as 0, while Int.MAX_VALUE is sent as null.
        payload.position = if (position != Int.MAX_VALUE) position else null
        // subPosition and tertiary, like detail, feature and extra below, become null when empty.
        payload.subPosition = subPosition.ifEmpty { null }
        payload.tertiary = tertiary.ifEmpty { null }
        payload.detail = detail.ifEmpty { null }
        payload.feature = feature.ifEmpty { null }
        payload.extra = extra.ifEmpty { null }
    }
}
