/*
 * Models the VPN as either inactive or active with its group, shortcut and node details. An active
 * state keeps both the previous and current connection state, so a single value shows the
 * transition.
 */
package app.model

sealed class VpnState {
    object Inactive : VpnState()
    data class Active(
        val groupId: String,
        val groupSlug: String,
        val groupTitle: String,
        val type: ShortcutSource,
        val activatedAt: Long,
        val shortcutId: String,
        val shortcutTitle: String,
        val shortcutSlug: String,
        val premium: Boolean,
        val nodeId: String,
        val nodeAddress: String,
        val nodeProtocol: String,
        val nodeSlug: String,
        val nodeCountryCode: String,
        val nodeCity: String,
        val oldState: ConnectionState2,
        val state: ConnectionState2
    ) : VpnState()
}
