/*
 * Writes a fixed integer value into a payload, then copies the cached user and anonymous ids,
 * storing empty ones as null.
 */
package app.analytics

import kotlin.Unit

internal class CountEventBuilder(
    private val value: Int,
    private val tracker: DatahubEventTracker,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        payload.value = value
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
    }
}
