/*
 * Chooses a product either by an explicit SKU or as the default one.
 */
package app.model

sealed class ProductSelector {
    data class ById(val sku: String) : ProductSelector()
    object Default : ProductSelector()
}
