package app.bundles

import app.api.model.ProtocolType
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference

/**
 * Maps the stored app-mode choices to the protocols they allow.
 */
object EnvMapper {
    val defaultProtocolPreference: ProtocolPreference = ProtocolPreference.Auto

    /**
     * Auto allows every supported protocol; OpenVPN allows both of its transports.
     */
    fun protocolsFor(preference: ProtocolPreference): Set<ProtocolType> = when (preference) {
        ProtocolPreference.Auto -> setOf(ProtocolType.IKev2, ProtocolType.Hysteria2, ProtocolType.OpenVpnTCP, ProtocolType.OpenVpnUDP)
        ProtocolPreference.IKEv2 -> setOf(ProtocolType.IKev2)
        ProtocolPreference.Hysteria2 -> setOf(ProtocolType.Hysteria2)
        ProtocolPreference.OpenVPN -> setOf(ProtocolType.OpenVpnTCP, ProtocolType.OpenVpnUDP)
    }
}
