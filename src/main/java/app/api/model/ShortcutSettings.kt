/*
 * Holds the ping and load weights for choosing an optimal location, read from snake_case JSON
 * keys, with Kotlin defaults of 0.3 and 0.7.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class ShortcutSettings(
    @SerializedName("optimal_location_ping_weight")
    val optimalLocationPingWeight: Float = .3f,
    @SerializedName("optimal_location_load_weight")
    val optimalLocationLoadWeight: Float = .7f
) {

    override fun toString(): String {
        return "ShortcutSettings(" +
                "optimalLocationWeightPing=$optimalLocationPingWeight, " +
                "optimalLocationWeightLoad=$optimalLocationLoadWeight)"
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortcutSettings) return false
        if (java.lang.Float.compare(optimalLocationPingWeight, other.optimalLocationPingWeight) != 0) return false
        if (java.lang.Float.compare(optimalLocationLoadWeight, other.optimalLocationLoadWeight) != 0) return false
        return true
    }

    /**
     * Combines both weights as 31 * ping hash + load hash, in line with equals.
     */
    override fun hashCode(): Int {
        var result = optimalLocationPingWeight.hashCode()
        result = 31 * result + optimalLocationLoadWeight.hashCode()
        return result
    }
}
