package app.api.model

/**
 * Request to get all available products
 */
data class GetProductsRequestApiModel(
    val appId: String = "APP_ID_PLACEHOLDER"
)
