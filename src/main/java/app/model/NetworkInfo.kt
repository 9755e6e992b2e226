package app.model

/**
 * Defaults describe an unknown network with default protection.
 */
data class NetworkInfo(
    val type: NetworkType = NetworkType.UnknownNetwork,
    val protection: NetworkProtection = NetworkProtection(),
)

typealias NetworkInfo2 = NetworkInfo
