package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * MeasurementDeserializer builds this from the three keys named in the annotations.
 */
data class Measurement(
    @ApiField("ConnectionInfo") val connectionInfo: ConnectionInfo,
    @ApiField("BBRInfo") val bbrInfo: BBRInfo,
    @ApiField("TCPInfo") val tcpInfo: TcpInfo
)
