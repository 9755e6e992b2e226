/*
 * Request body that restores an account from a purchase receipt string.
 */
package app.api.model

data class RestoreAccountByPurchaseRequestApiModel(
    val receipt: String,
)
