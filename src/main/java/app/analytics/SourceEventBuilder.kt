/*
 * Fills a payload with category, item and event name as given, the cached ids, and three labels.
 */
package app.analytics

import kotlin.Unit

internal class SourceEventBuilder(
    private val category: String,
    private val tracker: DatahubEventTracker,
    private val item: String,
    private val eventName: String,
    private val labelA: String,
    private val labelB: String,
    private val labelC: String,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        payload.category = category
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
        payload.item = item
        payload.eventName = eventName
        // Empty labels are stored as null, unlike item and eventName, which keep an empty string.
        payload.labelA = labelA.ifEmpty { null }
        payload.labelB = labelB.ifEmpty { null }
        payload.labelC = labelC.ifEmpty { null }
    }
}
