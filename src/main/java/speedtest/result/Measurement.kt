package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * MeasurementDeserializer builds this from the three keys named in the annotations; ndt7 servers
 * send ConnectionInfo in the first measurement only and BBRInfo only where the kernel has it.
 */
data class Measurement(
    @ApiField("ConnectionInfo") val connectionInfo: ConnectionInfo?,
    @ApiField("BBRInfo") val bbrInfo: BBRInfo?,
    @ApiField("TCPInfo") val stats: TcpInfo
)
