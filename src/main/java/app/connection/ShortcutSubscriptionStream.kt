/*
 * Maps the shortcut service's network profile into network info: a network type from the security
 * kind, and a protection built from its rate and protocol.
 */
package app.connection

import app.auth.NetworkSecurity
import app.model.ProtectionRate as ProtectionKind
import app.model.NetworkInfo2
import app.model.NetworkProtection
import app.model.NetworkType
import app.model.ProtectionRate as WiFiSecurityType
import io.reactivex.Single
import app.usecase.SingleSubscriberBase
import app.vpn.MainViewModel

class ShortcutSubscriptionStream(
    private val shortcutService: MainViewModel,
) : SingleSubscriberBase<NetworkInfo2>() {
    override fun createSingle(): Single<NetworkInfo2> = shortcutService.observeProfile().map(StatusMapper)

    object StatusMapper : (NetworkSecurity) -> NetworkInfo2 {
        override fun invoke(status: NetworkSecurity): NetworkInfo2 {
            // Unknown and Secured are matched by equality and the rest by type. As an expression
            // this when must cover every case, so a new security kind stops compilation here until
            // it is mapped.
            val networkType = when (status) {
                NetworkSecurity.Unknown -> NetworkType.UnknownNetwork
                NetworkSecurity.Secured -> NetworkType.EthernetNetwork
                is NetworkSecurity.Cellular -> NetworkType.CellularNetwork
                is NetworkSecurity.Wifi.Restricted -> NetworkType.WifiNetwork.WifiPermissionNeeded(
                    status.wasAsked
                )
                is NetworkSecurity.Wifi.Permitted -> NetworkType.WifiNetwork.WifiConnected(status.ssid)
            }
            // Each protection level is shown as the rate of the same name.
            val protection = when (status.protection.rate) {
                // Both aliases name app.model.ProtectionRate, so each value maps to itself. A new
                // rate must be added here for the when to compile.
                ProtectionKind.Unknown -> WiFiSecurityType.Unknown
                ProtectionKind.Poor -> WiFiSecurityType.Poor
                ProtectionKind.Weak -> WiFiSecurityType.Weak
                ProtectionKind.Basic -> WiFiSecurityType.Basic
                ProtectionKind.Good -> WiFiSecurityType.Good
            }
            return NetworkInfo2(networkType, NetworkProtection(protection, status.protection.protocol))
        }
    }
}
