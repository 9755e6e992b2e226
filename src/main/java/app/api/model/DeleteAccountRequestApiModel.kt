/*
 * Request payload that consists of a single refresh token string.
 */
package app.api.model

data class DeleteAccountRequestApiModel(
    val refreshToken: String
)
