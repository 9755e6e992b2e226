package app.api.model

/**
 * Get supported products request.
 *
 */
data class GetSupportedProductsRequestApiModel(
    /** The application id. */
    val appId: String = "com.dorbevan.clearvpn.android",
)
