/*
 * Groups a product with its metadata and its list of benefit entries.
 */
package app.bundles

data class ProductBundleEntity(
    val product: ProductEntity,
    val productMeta: ProductMetaEntity,
    val benefits: List<ProductBenefitEntity>
)
