/*
 * Plain offer record; url, sku and basicSku may be null.
 */
package app.bundles

data class OfferEntity(
    val kind: Int,
    val url: String?,
    val sku: String?,
    val basicSku: String?,
    val unitsAmount: Long,
    val periodTypeValue: Int,
    val counterTime: Long
)
