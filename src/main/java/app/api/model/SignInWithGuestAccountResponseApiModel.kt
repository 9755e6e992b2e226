/*
 * Token pair returned for guest sign-in; unlike SignInResponseApiModel, both fields are read-only.
 */
package app.api.model

data class SignInWithGuestAccountResponseApiModel(
    val accessToken: String,
    val refreshToken: String
)
