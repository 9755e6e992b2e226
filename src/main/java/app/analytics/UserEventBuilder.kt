/*
 * Copies the tracker cache's device, user and session ids onto a payload when invoked.
 */
package app.analytics

class UserEventBuilder(private val tracker: DatahubEventTracker) :
    (DatahubEventPayload) -> Unit {

    val eventName: String? = null

    override fun invoke(payload: DatahubEventPayload) {
        payload.eventName = eventName
        payload.deviceId = tracker.cache.deviceId
        // Empty cached ids become null, but deviceId is copied unchanged.
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.sessionId = tracker.cache.sessionId.ifEmpty { null }
    }
}
