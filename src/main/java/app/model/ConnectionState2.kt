/*
 * Declaration order carries meaning: ordinal and compareTo follow it, so inserting a value shifts
 * every later ordinal.
 */
package app.model

/**
 * State of the VPN connection as the screens and analytics see it. Named ConnectionState2 where
 * it is imported beside app.api.model.ConnectionState, the service's detailed state. The order is
 * the service state's (idle ones, then Connecting, Connected, Failed): QuickTileService reads it.
 */
enum class ConnectionState2 {
    Initial,
    Disconnected,
    Connecting,
    Connected,
    Failed
}
