/*
 * Request body carrying the permanent token used for automatic sign-in.
 */
package app.api.model

data class AutoSignInRequestApiModel(
    val permanentToken: String
)
