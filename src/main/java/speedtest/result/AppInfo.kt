package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * bytes is a Double while elapsedMicros is a Long, so fractional byte counts survive.
 */
data class AppInfo(@ApiField("ElapsedTime") val elapsedMicros: Long, @ApiField("NumBytes") val bytes: Double)
