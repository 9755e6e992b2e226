package app.api.model

/**
 * Get supported products response.
 *
 */
data class GetSupportedProductsResponseApiModel(
    /** List of supported subscription ids. */
    val supportedSubs: List<String>,
    /** List of supported in-app product ids. */
    val supportedInapps: List<String>,
)
