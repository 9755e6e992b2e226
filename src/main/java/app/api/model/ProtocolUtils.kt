/*
 * Translates billing protocol constants into ProtocolType, ranks each type under a user's
 * ProtocolPreference, and gives a short lowercase name for each protocol family. The ranking of
 * IKev2 and Hysteria2 depends on which protocols EnvMapper lists for a preference. ProtocolUtils
 * exposes the same extension functions as plain calls.
 */
package app.api.model

import app.bundles.EnvMapper
import app.billing.VpnProtocol as BillingProtocol
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference

/**
 * WireGuard, GRPC and LocalDNS still map in toVpnProtocol but are absent from this list.
 */
val supportedProtocols = listOf(
    BillingProtocol.Protocol_OpenVPN_TCP,
    BillingProtocol.Protocol_OpenVPN_UDP,
    BillingProtocol.Protocol_IKEv2,
    BillingProtocol.Protocol_Hysteria2
)

val defaultProtocol = ProtocolType.IKev2

fun BillingProtocol.toVpnProtocol(): ProtocolType {
    return when (this) {
        BillingProtocol.Protocol_OpenVPN_TCP -> ProtocolType.OpenVpnTCP
        BillingProtocol.Protocol_OpenVPN_UDP -> ProtocolType.OpenVpnUDP
        BillingProtocol.Protocol_IKEv2 -> ProtocolType.IKev2
        BillingProtocol.Protocol_WireGuard -> ProtocolType.WireGuard
        BillingProtocol.Protocol_GRPC -> ProtocolType.Grpc
        BillingProtocol.Protocol_LocalDNS -> ProtocolType.LocalDNS
        BillingProtocol.Protocol_Hysteria2 -> ProtocolType.Hysteria2
        else -> ProtocolType.Unknown
    }
}

/**
 * The four handled types get ranks from 0 to 3; any other type gets Integer.MAX_VALUE, so it comes
 * last in an ascending sort.
 */
fun ProtocolType.protocolPriority(
    protocolPreference: ProtocolPreference,
    prioritizedProtocol: ProtocolType
): Int {
    return when (this) {
        // An OpenVPN preference puts TCP at 0 and UDP at 1; any other preference drops them to 2
        // and 3.
        ProtocolType.OpenVpnUDP -> {
            if (protocolPreference == ProtocolPreference.OpenVPN) {
                return 1
            }

            return 3
        }
        ProtocolType.OpenVpnTCP -> {
            if (protocolPreference == ProtocolPreference.OpenVPN) {
                return 0
            }

            return 2
        }
        ProtocolType.IKev2,
        ProtocolType.Hysteria2 -> {
            // With preference Auto and Hysteria2 prioritized, Hysteria2 ranks 0 and IKev2 ranks 1.
            // Under another preference, a type that preference lists ranks 0 and an Auto default
            // ranks 1; otherwise the type ranks 2 if prioritized and 3 if not.
            val defaultProtocols = EnvMapper.protocolsFor(ProtocolPreference.Auto)
            if (protocolPreference == ProtocolPreference.Auto) {
                if (prioritizedProtocol != this) {
                    return 1
                }
            } else if (!EnvMapper.protocolsFor(protocolPreference).contains(this)) {
                if (defaultProtocols.contains(this)) {
                    return 1
                }

                return if (prioritizedProtocol != this) {
                    3
                } else {
                    2
                }
            }

            return 0
        }
        else -> Integer.MAX_VALUE
    }
}

fun ProtocolType.protocolName(): String {
    return when (this) {
        // Both OpenVPN transports share one name; WireGuard, Grpc, LocalDNS and Unknown give n/a.
        ProtocolType.OpenVpnTCP, ProtocolType.OpenVpnUDP -> "openvpn"
        ProtocolType.IKev2 -> "ikev2"
        ProtocolType.Hysteria2 -> "hysteria2"
        else -> "n/a"
    }
}

/**
 * The helpers above under the names callers reach them by.
 */
object ProtocolUtils {
    fun protocolName(type: ProtocolType): String = type.protocolName()

    fun getSupportedProtocols(): List<BillingProtocol> = supportedProtocols

    fun toVpnProtocol(protocol: BillingProtocol): ProtocolType = protocol.toVpnProtocol()

    fun protocolPriority(type: ProtocolType, protocolPreference: ProtocolPreference, prioritizedProtocol: ProtocolType): Int =
        type.protocolPriority(protocolPreference, prioritizedProtocol)
}
