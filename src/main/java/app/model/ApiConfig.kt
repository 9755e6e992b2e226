/*
 * Describes which environment and VPN protocols the app works with, in a developer variant and a
 * user variant. Both carry a chosen protocol preference and list the protocols on offer. The
 * choice is changed only through withProtocolPreference, which returns a copy of the same variant.
 */
package app.model

import app.bundles.EnvMapper
import app.navactions.EnvHolder
import com.dorbevan.clearvpn.android.data.cache.entity.Env as DnsMode
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference

sealed class ApiConfig {

    abstract val env: DnsMode
    abstract val protocolPreference: ProtocolPreference
    abstract val availableProtocols: List<ProtocolPreference>

    abstract fun withProtocolPreference(protocolPreference: ProtocolPreference): ApiConfig

    data class DevConfig(
        override val env: DnsMode = EnvHolder.environment,
        override val protocolPreference: ProtocolPreference = EnvMapper.defaultProtocolPreference,
    ) : ApiConfig() {

        /**
         * Developer builds offer every enum value, OpenVPN included.
         */
        override val availableProtocols: List<ProtocolPreference> = ProtocolPreference.values().toList()

        override fun withProtocolPreference(protocolPreference: ProtocolPreference): ApiConfig =
            copy(protocolPreference = protocolPreference)
    }

    data class UserConfig(
        override val protocolPreference: ProtocolPreference = EnvMapper.defaultProtocolPreference,
    ) : ApiConfig() {

        /**
         * Read from EnvHolder on each access, unlike DevConfig, whose default env is taken once
         * when the object is built and then kept through copies.
         */
        override val env: DnsMode
            get() = EnvHolder.environment

        override val availableProtocols: List<ProtocolPreference> =
            ProtocolPreference.values().filter { it.isUserSelectable() }.toList()

        override fun withProtocolPreference(protocolPreference: ProtocolPreference): ApiConfig =
            copy(protocolPreference = protocolPreference)
    }
}

/** OpenVPN stays a dev-mode choice; users pick among the others. */
private fun ProtocolPreference.isUserSelectable(): Boolean = this != ProtocolPreference.OpenVPN
