package app.api.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Receipt bundle.
 *
 */
data class ReceiptBundleApiModel(
    /** Product identifier. */
    @ApiField("productID")
    val productId: String,
    /** Package name. */
    @ApiField("packageName")
    val packageName: String,
    /** Purchase token. */
    @ApiField("token")
    val token: String,
)
