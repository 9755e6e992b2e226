package app.vpn

import com.google.gson.annotations.SerializedName

/**
 * Stored settings of the optimal location pick: a group activated after [activationThreshold]
 * (epoch milliseconds) keeps its last selected city instead of the best scored one.
 */
data class OptimalLocationMeta(
    @SerializedName("activation_threshold") val activationThreshold: Long = 0L,
)
