/*
 * Carries user feedback about a shortcut, with its node details and timestamp.
 */
package app.model

data class ReportIssueRequest(
    val groupSlug: String,
    val shortcutSlug: String,
    val userFeedback: String,
    val nodeId: String,
    val nodeAddress: String,
    val nodeProtocol: String,
    val timestamp: Long
)
