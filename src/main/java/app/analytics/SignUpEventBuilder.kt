/*
 * Stamps a payload as a signup event carrying the stored user id, session id and source.
 */
package app.analytics

class SignUpEventBuilder(
    private val userId: String,
    private val sessionId: String,
    private val source: String
) : (DatahubEventPayload) -> Unit {

    override fun invoke(payload: DatahubEventPayload) {
        payload.type = "signup"
        // Empty ids are written as null, while source is copied exactly as given, even when empty.
        payload.userId = userId.ifEmpty { null }
        payload.sessionId = sessionId.ifEmpty { null }
        payload.source = source
    }
}
