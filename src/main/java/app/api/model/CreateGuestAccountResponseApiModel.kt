/*
 * Response body for guest account creation, with a guest id and a token pair.
 */
package app.api.model

data class CreateGuestAccountResponseApiModel(
    val guestId: String,
    val accessToken: String,
    val refreshToken: String,
)
