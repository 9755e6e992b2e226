/*
 * Converts a shortcut connection bundle into three forms: a flat entity, a service-launch Intent
 * and a string parameter map. Each one branches on the node protocol type. IKEv2 carries a remote
 * id, and OpenVPN UDP/TCP and Hysteria2 carry two DNS values. Other protocols get nothing extra in
 * the entity and the map, while toIntent rejects them.
 */
package app.vpn

import android.content.Context
import android.content.Intent
import com.dorbevan.clearvpn.android.data.service.IKEv2VPNService
import com.dorbevan.clearvpn.android.data.service.OpenVPNService
import com.dorbevan.clearvpn.android.data.service.SingBoxVPNService
import app.api.model.protocolName
import app.api.model.ProtocolType

internal fun ShortcutConnectionBundle.toEntity(): ShortcutConnectionShort {
    return ShortcutConnectionShort(
        groupId = groupId,
        groupSlug = groupSlug,
        shortcutId = shortcutId,
        shortcutSlug = shortcutSlug,
        nodeId = nodeId,
        nodeAddress = nodeAddress,
        nodePort = nodePort,
        enhancers = when (nodeProtocolType) {
            // Enhancers collapse into one string: the remote id for IKEv2, or both DNS values
            // joined by a comma (dns1 "a" and dns2 "b" give "a,b"); otherwise empty.
            ProtocolType.IKev2 -> enhancers.remoteId()
            ProtocolType.OpenVpnUDP,
            ProtocolType.OpenVpnTCP,
            ProtocolType.Hysteria2 -> "${enhancers.dns1()},${enhancers.dns2()}"
            else -> ""
        },
    )
}

internal fun ShortcutConnectionBundle.toIntent(context: Context): Intent {
    // Each supported protocol maps to its own service class; any other type throws
    // IllegalArgumentException instead of building an Intent.
    val intent: Intent = when (nodeProtocolType) {
        ProtocolType.OpenVpnUDP,
        ProtocolType.OpenVpnTCP -> Intent(context, OpenVPNService::class.java)
        ProtocolType.IKev2 -> Intent(context, IKEv2VPNService::class.java)
        ProtocolType.Hysteria2 -> Intent(context, SingBoxVPNService::class.java)
        else -> throw IllegalArgumentException("$nodeProtocolType is not supported")
    }
    // The whole bundle rides along as an extra, so the started service receives it under this key.
    intent.putExtra("com.dorbevan.clearvpn.android.service.KEY_SHORTCUT", this)
    return intent
}

internal fun ShortcutConnectionBundle.toParams(): Map<String, String> {
    return buildMap {
        put("shortcut_slug", shortcutSlug)
        put("group_slug", groupSlug)
        put("node_address", nodeAddress)
        put("node_protocol", nodeProtocolType.protocolName())
        when (nodeProtocolType) {
            ProtocolType.OpenVpnUDP,
            ProtocolType.OpenVpnTCP -> {
                put("enhancer_dns_1", enhancers.dns1())
                put("enhancer_dns_2", enhancers.dns2())
            }
            ProtocolType.Hysteria2 -> {
                put("enhancer_dns_1", enhancers.dns1())
                put("enhancer_dns_2", enhancers.dns2())
            }
            ProtocolType.IKev2 -> {
                put("remote_id", enhancers.remoteId())
            }
            else -> {
                // nothing to do
            }
        }
    }
}
