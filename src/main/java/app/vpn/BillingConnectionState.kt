/*
 * Declaration order runs from no connection, through an attempt, to a live one.
 */
package app.vpn

/**
 * The Play billing client's connection, as BillingService tracks it: Pending while a connection
 * attempt runs.
 */
enum class ConnectionState {
    Disconnected,
    Pending,
    Connected
}
