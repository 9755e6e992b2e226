/*
 * A plain value type. Ports stay strings as read, and the proxy fields default to null with type
 * NONE.
 */
package app.vpn

/**
 * One `remote` of an OpenVPN configuration with the proxy it is reached through (http-proxy or
 * socks-proxy), as ConfigParser reads them; ProxyCommand answers OpenVPN's proxy query from it.
 */
data class ProxyServer(
    val host: String,
    val port: String,
    val proxyHost: String? = null,
    val proxyPort: String? = null,
    val type: Type = Type.NONE,
    val auto: Boolean = false,
) {
    enum class Type { NONE, HTTP, SOCKS }
}
