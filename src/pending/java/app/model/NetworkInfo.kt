package app.model

/**
 * Defaults describe an offline network with default protection.
 */
data class NetworkInfo(
    val type: NetworkType = NetworkType.Offline,
    val protection: NetworkProtection = NetworkProtection(),
)
