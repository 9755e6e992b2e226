/*
 * Groups product lists, their metadata and their benefits into one bundle value.
 */
package app.bundles

data class ProductsBundleEntity(
    val products: List<ProductEntity>,
    val productMetas: List<ProductMetaEntity>,
    val benefits: List<ProductBenefitEntity>
)
