/*
 * Carries a single flag, false by default, for a user flow check request.
 */
package app.model

data class CheckUserFlowRequest(
    val needsRefresh: Boolean = false,
)
