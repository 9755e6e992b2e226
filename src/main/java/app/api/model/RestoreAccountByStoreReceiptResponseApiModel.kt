/*
 * Response to a restore by store receipt, with tokens, guest id and profile.
 */
package app.api.model

data class RestoreAccountByStoreReceiptResponseApiModel(
    val accessToken: String,
    val refreshToken: String,
    val guestId: String,
    val profile: ProfileApiModel,
)
