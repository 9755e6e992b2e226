/*
 * Fills a payload with a category, the cached ids, and the feature and extraB strings. Unlike the
 * ids, feature and extraB are copied even when they are empty.
 */
package app.analytics

import kotlin.Unit

internal class LabelEventBuilder(
    private val category: String,
    private val tracker: DatahubEventTracker,
    private val feature: String,
    private val extraB: String,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        payload.category = category
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
        payload.feature = feature
        payload.extraB = extraB
    }
}
