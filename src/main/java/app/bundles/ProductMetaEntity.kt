/*
 * Holds one product's metadata, keyed by SKU, with display texts, a creation time and two flags;
 * @JvmField exposes each as a plain Java field.
 */
package app.bundles

data class ProductMetaEntity(
    @JvmField
    val id: String,
    @JvmField
    val productSku: String,
    @JvmField
    val title: String,
    @JvmField
    val productSubtitle: String,
    @JvmField
    val productDiscount: String,
    @JvmField
    val productCta: String,
    @JvmField
    val createdAt: Long,
    @JvmField
    val isWhitelisted: Boolean,
    @JvmField
    val isBestPrice: Boolean,
)
