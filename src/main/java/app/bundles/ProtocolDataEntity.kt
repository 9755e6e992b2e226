/*
 * Pairs a protocol type with a port number, and hashCode combines the two as 31 * protocolHash +
 * portHash.
 */
package app.bundles

import app.api.model.ProtocolType

public data class ProtocolDataEntity(
    @JvmField
    public val protocol: ProtocolType,
    @JvmField
    public val port: Long,
) {

    override fun hashCode(): Int {
        var result = protocol.hashCode()
        result = 31 * result + port.hashCode()
        return result
    }
}
