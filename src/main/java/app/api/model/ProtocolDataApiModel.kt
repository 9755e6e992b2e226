package app.api.model

/**
 * All data about protocol.
 *
 */
data class ProtocolDataApiModel(
    /**
     * Type of connection protocol.
     */
    val protocol: ProtocolType,
    /**
     * Port
     */
    val port: Long,
)
