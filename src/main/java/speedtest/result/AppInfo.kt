package speedtest.result

import com.google.gson.annotations.SerializedName

/**
 * bytes is a Double while elapsedMicros is a Long, so fractional byte counts survive.
 */
data class AppInfo(@SerializedName("ElapsedTime") val elapsedMicros: Long, @SerializedName("NumBytes") val bytes: Double)
