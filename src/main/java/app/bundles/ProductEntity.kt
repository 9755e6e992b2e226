/*
 * Holds one store product, with prices in micros next to ready-made display strings.
 * SkuDetailsMapper builds these, and sets the trial and introductory text fields to empty strings
 * when the store reports no such period. @JvmField exposes every field directly to Java.
 */
package app.bundles

data class ProductEntity(
    @JvmField
    val sku: String,
    @JvmField
    val type: String,
    @JvmField
    val price: Long,
    @JvmField
    val priceFormatted: String,
    @JvmField
    val priceByPeriod: String,
    @JvmField
    val currency: String,
    @JvmField
    val description: String?,
    @JvmField
    val originalJson: String,
    @JvmField
    val trialPeriod: String,
    @JvmField
    val subscriptionPeriod: String,
    @JvmField
    val introductoryPeriod: String,
    @JvmField
    val introductoryPrice: Long,
    @JvmField
    val introductoryPriceFormatted: String,
    @JvmField
    val introductoryPriceByPeriod: String,
    @JvmField
    val introductoryCycles: Int,
    @JvmField
    val introductoryDiscountFormatted: String
)
