/*
 * Marks a payload with the fixed category "main" and the screen name, or null when it is empty,
 * plus the cached ids.
 */
package app.analytics

import kotlin.Unit

internal class MainScreenEventBuilder(
    private val screen: String,
    private val tracker: DatahubEventTracker,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        payload.category = "main"
        payload.screen = screen.ifEmpty { null }
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
    }
}
