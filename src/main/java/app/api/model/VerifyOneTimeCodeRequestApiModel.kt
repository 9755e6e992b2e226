/*
 * Pairs a one-time code with an email address for verification.
 */
package app.api.model

data class VerifyOneTimeCodeRequestApiModel(
    val code: String,
    val email: String,
)
