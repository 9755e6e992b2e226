package app.api.model

/**
 * Request to get a specific product by SKU
 */
data class GetProductRequestApiModel(
    val appId: String = "APP_ID_PLACEHOLDER",
    val sku: String,
)
