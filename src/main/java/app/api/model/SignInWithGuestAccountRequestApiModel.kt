/*
 * Guest sign-in request carrying only the guest identifier.
 */
package app.api.model

data class SignInWithGuestAccountRequestApiModel(
    val guestId: String
)
