/*
 * Fills a payload for a timed event from constructor values and the tracker cache. The duration
 * goes into value, and paid or free goes into state. The cached ids, item and plan name are copied
 * over, and optional strings that are empty become null.
 */
package app.analytics

import kotlin.Unit

internal class DurationEventBuilder(
    private val durationMs: Long,
    private val paid: Boolean,
    private val category: String,
    private val tracker: DatahubEventTracker,
    private val item: String,
    private val planName: String,
    private val variant: String,
    private val eventName: String,
    private val position: Int,
    private val detail: String,
    private val feature: String,
    private val extra: String,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        // toInt keeps only the low 32 bits of the Long duration.
        payload.value = durationMs.toInt()
        payload.state = if (paid) "paid" else "free"
        payload.category = category
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
        payload.item = item
        payload.planName = planName
        // With variant "b" and eventName "open", the name becomes "open-b"; an empty variant
        // leaves the name unchanged.
        payload.eventName = if (variant.isNotEmpty()) "$eventName-$variant" else eventName
        // Int.MAX_VALUE marks "no position" and is sent as null; any other value, 0 included, is
        // kept.
        payload.position = if (position != Int.MAX_VALUE) position else null
        payload.detail = detail.ifEmpty { null }
        payload.feature = feature.ifEmpty { null }
        payload.extra = extra.ifEmpty { null }
    }
}
