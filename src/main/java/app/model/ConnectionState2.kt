package app.model

/**
 * State of the VPN connection as the screens and analytics see it. Named ConnectionState2 where
 * it is imported beside app.api.model.ConnectionState, the service's detailed state.
 */
enum class ConnectionState2 {
    Initial,
    Connecting,
    Connected,
    Disconnected,
    Failed
}
