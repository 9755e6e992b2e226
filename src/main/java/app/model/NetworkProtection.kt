/*
 * Pairs a protection rate with a protocol name, defaulting to Unknown and "unknown".
 */
package app.model

data class NetworkProtection(
    val rate: ProtectionRate = ProtectionRate.Unknown,
    val protocol: String = "unknown",
)
