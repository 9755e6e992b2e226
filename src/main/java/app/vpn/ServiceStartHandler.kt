/*
 * Starts a VPN connection for a shortcut. It records the shortcut's ids as the pending request,
 * binds to the service with the start action and stores the shortcut as the current state. It then
 * starts the service in the foreground with a second intent.
 */
package app.vpn

import androidx.core.content.ContextCompat

class ServiceStartHandler(private val owner: VpnConnectionManager) : (ShortcutConnectionBundle) -> Unit {

    override fun invoke(shortcut: ShortcutConnectionBundle) {
        VpnConnectionManager.requestHolder.set(Optional(ShortcutIdBundle(shortcut.groupId, shortcut.shortcutId)))
        val intent = shortcut.toIntent(owner.context)
        intent.action = "com.dorbevan.clearvpn.android.service.START_SERVICE"
        // 65 = BIND_AUTO_CREATE | BIND_IMPORTANT
        owner.context.bindService(intent, owner.serviceConnection, 65)
        owner.stateHolder = Optional(shortcut)
        val context = owner.context
        val serviceIntent = shortcut.toIntent(context)
        ContextCompat.startForegroundService(context, serviceIntent)
    }
}
