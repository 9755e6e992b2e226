/*
 * Request body pairing a receipt string with an app id that defaults to com.example.app.
 */
package app.api.model

data class RegisterPurchaseRequestApiModel(
    val appId: String = "com.example.app",
    val receipt: String
)
