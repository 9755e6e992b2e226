/*
 * Fills a payload with a category, item and event name copied as given, plus the cached user and
 * anonymous ids, storing empty ones as null.
 */
package app.analytics

import kotlin.Unit

internal class ScreenEventBuilder(
    private val category: String,
    private val tracker: DatahubEventTracker,
    private val item: String,
    private val eventName: String,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        payload.category = category
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
        payload.item = item
        payload.eventName = eventName
    }
}
