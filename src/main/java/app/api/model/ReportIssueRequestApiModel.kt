/*
 * Carries a user's issue report: the feedback text, a timestamp, and connection and account
 * details.
 */
package app.api.model

data class ReportIssueRequestApiModel(
    val userFeedback: String,
    val timestamp: Long,
    val shortcutSlug: String,
    val countryCode: String,
    val lastError: String,
    val serverAddress: String,
    val nodeId: String,
    val nodeProtocol: String,
    val accountId: String,
)
