package app.model

/**
 * Carries only the newsletter opt-in flag.
 */
internal data class UpdateAccountSettingsRequest(
    val newsLetterOptIn: Boolean
)
