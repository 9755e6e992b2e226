/*
 * Request payload carrying the newsletter opt-in choice for account settings.
 */
package app.model

data class UpdateAccountSettingsRequest(
    val newsLetterOptIn: Boolean
)
