/*
 * Turns a measurement JSON object into a Measurement by passing each of its three sub-objects to
 * the Gson context with the matching type token from Constants. It is declared for Any but always
 * returns a Measurement.
 */
package speedtest.result

import java.lang.reflect.Type
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializer

object MeasurementDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        // Each token is a new subclass instance that captures its generic type argument, made
        // again on every call.
        val bbrInfoType = Constants.BbrInfoType().type
        val connectionInfoType = Constants.ConnectionInfoType().type
        val tcpInfoType = Constants.tcpInfoType().type
        // asJsonObject throws IllegalStateException when the element is not a JSON object.
        val root = json.asJsonObject
        // get returns null for a key the object does not have.
        val ciElement = root.get("ConnectionInfo")
        val biElement = root.get("BBRInfo")
        val tiElement = root.get("TCPInfo")
        // A missing key deserializes to null; only TCPInfo is required.
        val connectionInfo = context.deserialize(ciElement, connectionInfoType) as ConnectionInfo?
        val bbrInfo = context.deserialize(biElement, bbrInfoType) as BBRInfo?
        val tcpInfo = context.deserialize(tiElement, tcpInfoType) as TcpInfo
        return Measurement(connectionInfo, bbrInfo, tcpInfo)
    }
}
