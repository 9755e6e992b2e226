/*
 * Carries the ad-block success rate, read from JSON field ad_block_success and defaulting to 97.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class AdblockStats(
    @SerializedName("ad_block_success")
    val adBlockRate: Int = 97
)
