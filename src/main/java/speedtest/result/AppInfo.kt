package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * numBytes is a Double while elapsedTime is a Long, so fractional byte counts survive.
 */
data class AppInfo(@ApiField("ElapsedTime") val elapsedTime: Long, @ApiField("NumBytes") val numBytes: Double)
