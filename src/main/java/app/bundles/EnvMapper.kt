/*
 * Turns stored app-mode settings into runtime choices: protocolsFor maps a ProtocolPreference to
 * the ProtocolType set it permits, and toApiConfig chooses the ApiConfig variant from modeType,
 * passing the protocol preference into either variant. Both are pure lookups with no shared state,
 * so they may be called in any order.
 */
package app.bundles

import app.api.model.ProtocolType
import app.model.ApiConfig
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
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
        // Auto's set equals the union of the three single-choice branches below; for example,
        // OpenVPN's two transports appear in both.
        ProtocolPreference.Auto -> setOf(ProtocolType.IKev2, ProtocolType.Hysteria2, ProtocolType.OpenVpnTCP, ProtocolType.OpenVpnUDP)
        ProtocolPreference.IKEv2 -> setOf(ProtocolType.IKev2)
        ProtocolPreference.Hysteria2 -> setOf(ProtocolType.Hysteria2)
        ProtocolPreference.OpenVPN -> setOf(ProtocolType.OpenVpnTCP, ProtocolType.OpenVpnUDP)
    }

    /** The stored mode as a config: mode 1 is the dev config, any other the user config. */
    fun toAppMode(entity: AppModeEntity): ApiConfig = entity.toApiConfig()
}

/** Mode 1 is the dev config, which keeps its stored environment; see AppModeSettingsSaver. */
fun AppModeEntity.toApiConfig(): ApiConfig =
    if (modeType == 1) ApiConfig.DevConfig(env, protocolPreference) else ApiConfig.UserConfig(protocolPreference)
