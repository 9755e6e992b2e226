/*
 * Holds a protection scale for a network, a pair of level and scheme name, and a cellular kind
 * that so far has only Unknown.
 */
package app.auth

/** Protection level of the current network, from none known to good (AndroidNetworkStatus rates Wi-Fi). */
enum class AppConfig {
    Unknown,
    Poor,
    Weak,
    Basic,
    Good,
}

/** A network's protection level and the security scheme it was read from ("wep", "owe", ...). */
data class SecurityResult(
    val level: AppConfig = AppConfig.Unknown,
    val scheme: String = "",
)

/** The kind of cellular network ([NetworkSecurity.Cellular]). */
enum class IspApiModel {
    Unknown,
}
