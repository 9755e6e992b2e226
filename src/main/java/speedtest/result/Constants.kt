package speedtest.result

import com.google.gson.reflect.TypeToken as TypeCapture

object Constants {
    @JvmField
    val ZERO = 0

    /**
     * These subclasses are created only to read their type, as MeasurementDeserializer does.
     */
    class ConnectionInfoType : TypeCapture<ConnectionInfo>()

    class BbrInfoType : TypeCapture<BBRInfo>()

    class tcpInfoType : TypeCapture<TcpInfo>()
}
