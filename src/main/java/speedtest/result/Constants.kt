/*
 * Type tokens that MeasurementDeserializer uses to deserialize the three parts of a measurement.
 */
package speedtest.result

import com.google.gson.reflect.TypeToken

object Constants {
    @JvmField
    val ZERO = 0

    class ConnectionInfoType : TypeToken<ConnectionInfo>()

    class BbrInfoType : TypeToken<BBRInfo>()

    class tcpInfoType : TypeToken<TcpInfo>()
}
