package speedtest.result

import binding.TreeAdapter
import json.DeserializationContext
import json.JsonNode
import json.JsonNodeDeserializer

object MeasurementDeserializer : JsonNodeDeserializer {
    override fun deserialize(json: JsonNode, context: DeserializationContext): Any {
        val bbrInfoType = Constants.BbrInfoType().type
        val connectionInfoType = Constants.ConnectionInfoType().type
        val tcpInfoType = Constants.tcpInfoType().type
        val root = json.asObjectNode()
        val ciElement = root.get("ConnectionInfo")
        val biElement = root.get("BBRInfo")
        val tiElement = root.get("TCPInfo")
        // Any context other than TreeAdapter.ContextImpl throws ClassCastException here; the smart
        // cast lets the next two calls reuse it.
        val connectionInfo = (context as TreeAdapter.ContextImpl).deserialize(ciElement, connectionInfoType) as ConnectionInfo
        val bbrInfo = context.deserialize(biElement, bbrInfoType) as BBRInfo
        val tcpInfo = context.deserialize(tiElement, tcpInfoType) as TcpInfo
        return Measurement(connectionInfo, bbrInfo, tcpInfo)
    }
}
