/*
 * Fills a payload with a fixed state and category, plus the user and anonymous ids from the
 * tracker cache.
 */
package app.analytics

import kotlin.Unit

internal class ActionEventBuilder(
    private val state: String,
    private val category: String,
    private val tracker: DatahubEventTracker,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        payload.state = state
        payload.category = category
        // Empty cached ids are stored as null rather than as blank strings.
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
    }
}
