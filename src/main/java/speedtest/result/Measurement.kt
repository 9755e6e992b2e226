package speedtest.result

import com.google.gson.annotations.SerializedName

/**
 * MeasurementDeserializer builds this from the three keys named in the annotations; ndt7 servers
 * send ConnectionInfo in the first measurement only and BBRInfo only where the kernel has it.
 */
data class Measurement(
    @SerializedName("ConnectionInfo") val connectionInfo: ConnectionInfo?,
    @SerializedName("BBRInfo") val bbrInfo: BBRInfo?,
    @SerializedName("TCPInfo") val stats: TcpInfo
)
