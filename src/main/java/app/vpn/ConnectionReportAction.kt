/*
 * Reports a failed server shortcut to analytics, then moves the VPN manager to a state chosen by
 * the shortcut's kind, and resets the binder last.
 */
package app.vpn

import app.analytics.AppEvent
import app.model.ServerShortcut
import app.api.model.ConnectionState

class ConnectionReportAction(
    private val owner: VpnConnectionManager,
    private val shortcut: ServerShortcut,
) : () -> Unit {

    override fun invoke() {
        // The detail text depends on the shortcut kind: revival shortcuts read the last error
        // stored for their group slug. failureStep is "interruption" only while the manager is
        // Connected.
        val event = AppEvent.NodeFailed(
            groupId = shortcut.groupId,
            groupSlug = shortcut.groupSlug,
            shortcutSlug = shortcut.shortcutSlug,
            enabled = shortcut.isPremium,
            nodeId = shortcut.nodeId,
            detail = when (shortcut) {
                is ServerShortcut.InitialShortcut -> "No suitable nodes were found"
                is ServerShortcut.RevivalShortcut -> owner.cache.getShortcutLastError(shortcut.groupSlug)
            },
            failureStep = if (owner.currentState is ConnectionState.Connected) "interruption" else "initialization",
            nodeProtocol = shortcut.nodeProtocol,
        )
        owner.analyticsPipe.send(event)
        // An initial shortcut resets the manager back to Initial, while a revival shortcut leaves
        // it DisconnectedFailed.
        if (shortcut is ServerShortcut.InitialShortcut) {
            owner.reset()
            owner.setStatus(VpnConnectionManager.TAG, ConnectionState.Initial())
        } else {
            owner.setStatus(VpnConnectionManager.TAG, ConnectionState.Disconnected.DisconnectedFailed("No suitable nodes were found"))
        }
        owner.binder?.reset()
    }

}
