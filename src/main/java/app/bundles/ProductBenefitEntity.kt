package app.bundles

/**
 * Benefit line shown for the product whose sku equals productSku.
 */
data class ProductBenefitEntity(val id: String, val productSku: String, val title: String, val iconUrl: String)
