/*
 * Product record whose title, subTitle, cta and discount fields are string-to-string text maps.
 */
package app.api.model

data class ProductDataApiModel(
    val id: String,
    val sku: String,
    val title: Map<String, String>,
    val subTitle: Map<String, String>,
    val cta: Map<String, String>,
    val discount: Map<String, String>
)
