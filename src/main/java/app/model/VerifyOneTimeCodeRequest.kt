/*
 * Request body that pairs an email with the one-time code to verify.
 */
package app.model

data class VerifyOneTimeCodeRequest(
    val email: String,
    val code: String
)
