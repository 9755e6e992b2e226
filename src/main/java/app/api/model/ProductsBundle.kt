/*
 * Holds a list of app products and a list of Play Billing SkuDetails side by side.
 */
package app.api.model

import com.android.billingclient.api.SkuDetails

data class ProductsBundle(
    val appProducts: List<ProductApiModel>,
    val consoleProducts: List<SkuDetails>
)
