package app.api.model

/**
 * Get profile response.
 *
 */
data class GetProfileResponseApiModel(
    /**
     * Profile details.
     */
    val profile: ProfileApiModel,
)
