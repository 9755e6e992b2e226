package speedtest.result

import serialization.ApiField

/**
 * numBytes is a Double while elapsedTime is a Long, so fractional byte counts survive.
 */
data class AppInfo(@ApiField("ElapsedTime") val elapsedTime: Long, @ApiField("NumBytes") val numBytes: Double)
