/*
 * Holds the access and refresh token pair returned for a verified code.
 */
package app.api.model

data class VerifyOneTimeCodeResponseApiModel(
    val accessToken: String,
    val refreshToken: String,
)
