package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Receipt bundle.
 *
 */
data class ReceiptBundleApiModel(
    /** Product identifier. */
    @SerializedName("productID")
    val productId: String,
    /** Package name. */
    @SerializedName("packageName")
    val packageName: String,
    /** Purchase token. */
    @SerializedName("token")
    val token: String,
)
