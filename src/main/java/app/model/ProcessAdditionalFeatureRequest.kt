package app.model

/**
 * @param isEnabled enable this feature or disable
 */
data class ProcessAdditionalFeatureRequest(
    val additionalFeature: FeatureTab,
    val isSecondary: Boolean,
    val isBanner: Boolean = false,
    val isEnabled: Boolean
)
