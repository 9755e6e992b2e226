/*
 * Reports a failed node address as a NodeAddressFailed analytics event. The event carries the
 * shortcut's group slug, shortcut slug, node address, the error and whether it is a revival
 * shortcut. Afterwards the owner's server list subscription is disposed if it is still live.
 */
package app.vpn

import app.analytics.AppEvent
import app.model.ServerShortcut

class ErrorHandler2(
    val owner: ServerListSource,
    val source: ServerShortcut) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        owner.analyticsPipe.send(
            AppEvent.NodeAddressFailed(source is ServerShortcut.RevivalShortcut,
            source.groupSlug,
            source.shortcutSlug,
            source.nodeAddress,
            t))

        if (!owner.serverListSubscription.isDisposed) {
            owner.serverListSubscription.dispose()
        }
    }
}
