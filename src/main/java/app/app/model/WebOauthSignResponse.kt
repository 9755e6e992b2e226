/*
 * Access and refresh tokens returned by a web OAuth sign-in.
 */
package app.model

data class WebOauthSignResponse(
    val accessToken: String,
    val refreshToken: String,
)
