/*
 * Groups a product with its metadata and benefits for toPurchase.
 */
package app.bundles

data class JoinedProductEntity(
    val product: ProductEntity,
    val meta: ProductMetaEntity,
    val benefits: List<ProductBenefitEntity>,
)
