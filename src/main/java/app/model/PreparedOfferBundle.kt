/*
 * Bundles a prepared offer URL and SKU with a counter time and price.
 */
package app.model

data class PreparedOfferBundle(
    val preparedOfferUrl: String,
    val offerSku: String,
    val counterTime: Long,
    val price: Long,
    val currency: String,
)
