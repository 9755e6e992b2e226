/*
 * Holds a VpnProtocol rate and a protocol name, both defaulting to unknown.
 */
package app.auth

data class NetworkProtection(
    val rate: VpnProtocol = VpnProtocol.Unknown,
    val protocol: String = "unknown",
)
