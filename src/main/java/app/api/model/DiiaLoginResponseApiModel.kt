/*
 * Login response carrying a single deep link string.
 */
package app.api.model

data class DiiaLoginResponseApiModel(
    val deepLink: String
)
