/*
 * Marks a payload with the fixed category "dashboard" and stores the index as text in state, so 3
 * becomes "3".
 */
package app.analytics

import kotlin.Unit

internal class DashboardEventBuilder(
    private val index: Int,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        payload.category = "dashboard"
        payload.state = index.toString()
    }
}
