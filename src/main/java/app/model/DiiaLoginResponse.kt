/*
 * Carries the deep link string returned for a login request.
 */
package app.model

data class DiiaLoginResponse(
    val deepLink: String
)
