/*
 * Wraps the single email field of a password reset request.
 */
package app.model

data class ResetPasswordRequest(
    val email: String
)
