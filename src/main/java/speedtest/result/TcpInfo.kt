package speedtest.result

import com.google.gson.annotations.SerializedName

/**
 * The server's TCP counters in a measurement: bytes it sent and saw acknowledged (download),
 * bytes it received (upload), and the time since the test began, in microseconds.
 */
data class TcpInfo(
    @SerializedName("BytesAcked") val downloadedBytes: Long,
    @SerializedName("BytesReceived") val uploadedBytes: Long,
    @SerializedName("ElapsedTime") val elapsedMicros: Long
)
