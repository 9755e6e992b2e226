/*
 * Pairs an app product model with a Play Billing SkuDetails entry.
 */
package app.api.model

import com.android.billingclient.api.SkuDetails

data class ProductBundle(
    val appProduct: ProductApiModel,
    val consoleProduct: SkuDetails
)
