/*
 * Builds one proxy directive line. The command's first field is a 1-based server config index, and
 * its optional second field names the transport. A proxy set on that config wins; otherwise the
 * system proxy for the current server's host and port is used as HTTP.
 */
package app.monitor

import app.vpn.ProxyServer
import app.prefs.AppState
import java.net.InetSocketAddress
import java.net.MalformedURLException
import java.net.Proxy
import java.net.ProxySelector
import java.net.URISyntaxException
import java.net.URL

class ProxyCommand(val cache: AppState) : CommandHandler {

    override fun execute(command: String): Array<String> {
        val cmds = command.split(",", limit = 3)
        var proxyType = ProxyServer.Type.NONE
        var proxyPort: String? = null
        var proxyHost: String? = null
        var proxyAuto = false
        // "1" selects serverConfigs[0]; an index past the end leaves the type NONE, so the system
        // lookup runs.
        val pos = cmds.first().toInt() - 1
        if (cache.serverConfigs.size > pos) {
            cache.serverConfigs[pos].let { proxy ->
                proxyPort = proxy.proxyPort
                proxyHost = proxy.proxyHost
                proxyType = proxy.type
                proxyAuto = proxy.auto
            }
        }

        if (proxyType == ProxyServer.Type.NONE) {
            // First, try to find system's proxy settings
            cache.currentServerConfig.let {
                val address = try {
                    // We need URL to scan system proxy settings
                    findSystemProxy(URL("https://%s:%s".format(it.host, it.port)))?.address()
                } catch (_: MalformedURLException) {
                    null
                } catch (_: URISyntaxException) {
                    null
                }
                (address as? InetSocketAddress)?.run {
                    proxyHost = hostName
                    proxyPort = port.toString()
                    proxyType = ProxyServer.Type.HTTP
                    proxyAuto = false
                }
            }
        }

        // An HTTP proxy is not used for UDP
        val host = if (cmds.size >= 2 && proxyType == ProxyServer.Type.HTTP && cmds[1] == "UDP") null else proxyHost

        // Example: an HTTP config with host h, port 8080 and auto set, plus the command "1,TCP",
        // yields "proxy HTTP h 8080 auto" and a newline. The same config with "1,UDP" yields
        // "proxy NONE". Any type other than HTTP prints as SOCKS.
        return arrayOf(
            if (proxyType != ProxyServer.Type.NONE && host != null) {
                val auto = if (proxyAuto) " auto" else ""
                "proxy %s %s %s%s\n".format(
                    if (proxyType == ProxyServer.Type.HTTP) "HTTP" else "SOCKS",
                    host,
                    proxyPort,
                    auto
                )
            } else {
                "proxy NONE\n"
            }
        )
    }

    fun findSystemProxy(uri: URL) : Proxy? {
        // The property is set process-wide on every call, before the default ProxySelector is
        // asked.
        System.setProperty("java.net.useSystemProxies", "true")
        val proxies = ProxySelector.getDefault().select(uri.toURI())
        // DIRECT entries carry no address, so the first entry that has one is returned, or null if
        // none does.
        return proxies?.firstOrNull { it.address() != null }
    }

}
