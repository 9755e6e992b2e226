/*
 * Reads connection facts from a VpnState; Inactive counts as not connected, not streaming, in the
 * Initial state and with no summary.
 */
package app.model

fun VpnState.isConnected(): Boolean = when (this) {
    is VpnState.Active -> this.state == ConnectionState2.Connected
    VpnState.Inactive -> false
}

internal fun VpnState.isStreaming(): Boolean = when (this) {
    is VpnState.Active -> this.type == ShortcutSource.Streaming
    VpnState.Inactive -> false
}

fun VpnState.stateOf(): ConnectionState2 = when (this) {
    is VpnState.Active -> this.state
    // Inactive reports Initial, which isIdle treats as idle.
    VpnState.Inactive -> ConnectionState2.Initial
}

/**
 * Rebuilds an InitialShortcut from the active state's group, shortcut and node fields.
 */
fun VpnState.toSummary(): ServerShortcut? = when (this) {
    is VpnState.Active -> ServerShortcut.InitialShortcut(
        groupId = this.groupId,
        groupSlug = this.groupSlug,
        groupType = this.type,
        shortcutId = this.shortcutId,
        shortcutSlug = this.shortcutSlug,
        nodeId = this.nodeId,
        nodeAddress = this.nodeAddress,
        nodeProtocol = this.nodeProtocol,
        premium = this.premium,
        nodeSlug = if (this.type == ShortcutSource.Picker) this.nodeSlug else ""
    )

    VpnState.Inactive -> null
}
