package app.api.model

/**
 * Update account settings request.
 *
 */
data class UpdateAccountSettingsRequestApiModel(
    /**
     * True if user news subscribed, false otherwise.
     */
    val receiveNewsLetter: Boolean,
)
