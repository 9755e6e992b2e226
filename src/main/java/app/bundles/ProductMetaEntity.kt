package app.bundles

/**
 * Stores product texts as shown; the discount is a String, not a number.
 */
data class ProductMetaEntity(
    val id: String,
    val productSku: String,
    val title: String,
    val productSubtitle: String,
    val productDiscount: String,
    val productCta: String,
    val createdAt: Long,
    val isWhitelisted: Boolean,
    val isBestPrice: Boolean,
)
