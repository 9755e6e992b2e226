/*
 * A product entry with its SKU, benefit list, metadata and best-price flag.
 */
package app.api.model

data class ProductApiModel(
    val id: String,
    val sku: String,
    val benefits: List<ProductBenefitApiModel>,
    val meta: ProductDataApiModel,
    val bestPrice: Boolean,
)
