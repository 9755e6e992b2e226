package app.connection

import app.auth.NetworkSecurity
import app.auth.ProtectionKind
import app.model.NetworkInfo2
import app.model.NetworkProtection
import app.model.NetworkType
import app.model.WiFiSecurityType
import io.reactivex.Single
import app.usecase.SingleSubscriberBase
import app.vpn.MainViewModel

/**
 * Maps the current network's security status to the network info shown in the UI.
 */
class ShortcutSubscriptionStream(
    private val shortcutService: MainViewModel,
) : SingleSubscriberBase<NetworkInfo2>() {
    override fun createSingle(): Single<NetworkInfo2> = shortcutService.observeProfile().map(StatusMapper)

    object StatusMapper : (NetworkSecurity) -> NetworkInfo2 {
        override fun invoke(status: NetworkSecurity): NetworkInfo2 {
            val networkType = when (status) {
                NetworkSecurity.Unknown -> NetworkType.UnknownNetwork
                // Secured is shown as an Ethernet network.
                NetworkSecurity.Secured -> NetworkType.EthernetNetwork
                is NetworkSecurity.Cellular -> NetworkType.CellularNetwork
                is NetworkSecurity.Wifi.Restricted -> NetworkType.WifiNetwork.WifiPermissionNeeded(
                    status.wasAsked
                )
                is NetworkSecurity.Wifi.Permitted -> NetworkType.WifiNetwork.WifiConnected(status.ssid)
            }
            // The protection level is shifted one step down: GOOD is shown as Basic and SHIELDED
            // as Good. NONE becomes Unknown.
            val protection = when (status.protection.kind) {
                ProtectionKind.NONE -> WiFiSecurityType.Unknown
                ProtectionKind.POOR -> WiFiSecurityType.Poor
                ProtectionKind.WEAK -> WiFiSecurityType.Weak
                ProtectionKind.GOOD -> WiFiSecurityType.Basic
                ProtectionKind.SHIELDED -> WiFiSecurityType.Good
            }
            return NetworkInfo2(networkType, NetworkProtection(protection, status.protection.protection))
        }
    }
}
