package app.bundles

/**
 * Prices are in micros (1,990,000 means 1.99); intro fields hold empty strings when there is no
 * introductory offer.
 */
data class ProductEntity(
    val sku: String,
    val type: String,
    val price: Long,
    val priceFormatted: String,
    val priceByPeriod: String,
    val currency: String,
    val description: String?,
    val originalJson: String,
    val trialPeriod: String,
    val subscriptionPeriod: String,
    val introductoryPeriod: String,
    val introductoryPrice: Long,
    val introductoryPriceFormatted: String,
    val introductoryPriceByPeriod: String,
    val introductoryCycles: Int,
    val introductoryDiscountFormatted: String
)
