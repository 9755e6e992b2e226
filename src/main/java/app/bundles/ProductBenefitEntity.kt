/*
 * Holds one displayable benefit, with a title and icon, keyed to a product SKU.
 */
package app.bundles

data class ProductBenefitEntity(@JvmField val id: String, @JvmField val productSku: String, @JvmField val title: String, @JvmField val iconUrl: String)
