/*
 * Two-value reachability flag; a when over it needs no else branch.
 */
package app.model

/**
 * Whether the device has network access.
 */
enum class ConnectionState {
    Online,
    Offline
}
