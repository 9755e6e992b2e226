package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * The server's TCP counters in a measurement: bytes it sent and saw acknowledged (download),
 * bytes it received (upload), and the time since the test began, in microseconds.
 */
data class TcpInfo(
    @ApiField("BytesAcked") val downloadedBytes: Long,
    @ApiField("BytesReceived") val uploadedBytes: Long,
    @ApiField("ElapsedTime") val elapsedMicros: Long
)
