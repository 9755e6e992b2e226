/*
 * Holds the email address a one-time login code is requested for.
 */
package app.model

data class RequestOneTimeCodeRequest(
    val email: String
)
