package app.vpn

import app.analytics.AppEvent
import app.api.model.ProtocolUtils
import app.auth.CompletableCalls
import app.auth.NetworkProfiler
import app.core.EventRelay

/**
 * Sends analytics events about connection shortcuts.
 */
class ConnectionAnalyticsReporter(
    val appAnalyticsApi: CompletableCalls,
    val analyticsPipe: EventRelay,
    val networkProfiler: NetworkProfiler,
) {

    /**
     * Starts as the empty disposable, so it can be disposed before any real subscription exists.
     */
    var disposable: io.reactivex.disposables.Disposable = yl.c_2.INSTANCE

    /**
     * Sends one NodeDetailOpened event per call; the node name is the readable protocol name
     * derived from the shortcut's protocol type.
     */
    fun reportConnection(source: Int, shortcut: ShortcutConnectionBundle) {
        analyticsPipe.send(
            AppEvent.NodeDetailOpened(
                shortcutId = shortcut.groupId,
                shortcutName = shortcut.groupSlug,
                shortcutType = shortcut.shortcutSlug,
                features = shortcut.premium,
                nodeId = shortcut.nodeId,
                nodeName = ProtocolUtils.protocolName(shortcut.nodeProtocolType),
                nodeBandwidth = shortcut.nodePing,
                source = source
            )
        )
    }
}
