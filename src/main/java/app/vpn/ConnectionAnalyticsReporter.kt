package app.vpn

import app.analytics.AppEvent
import app.api.model.ProtocolUtils
import app.auth.CompletableCalls
import io.reactivex.disposables.Disposables
import app.auth.NetworkProfiler
import app.auth.Outcome
import app.bundles.ClusterEntity
import app.core.EventRelay
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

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
    var disposable: io.reactivex.disposables.Disposable = Disposables.disposed()

    /**
     * Sends one NodeDetailOpened event per call; the node name is the readable protocol name
     * derived from the shortcut's protocol type.
     */
    fun reportConnection(source: Int, shortcut: ShortcutConnectionBundle) {
        analyticsPipe.send(
            AppEvent.NodeDetailOpened(
                groupId = shortcut.groupId,
                groupSlug = shortcut.groupSlug,
                shortcutSlug = shortcut.shortcutSlug,
                enabled = shortcut.premium,
                nodeId = shortcut.nodeId,
                nodeProtocol = ProtocolUtils.protocolName(shortcut.nodeProtocolType),
                position = shortcut.nodePing,
                count = source
            )
        )
    }

    /**
     * Checks the connection through the tunnel with the backend's Ping: success reports status
     * 200 (SessionCloseTask), a failure its gRPC status code (ConnectErrorHandler).
     */
    fun startPing(shortcut: ShortcutConnectionBundle) {
        disposable.dispose()
        disposable = appAnalyticsApi.ping()
            .subscribeOn(Schedulers.io())
            .subscribe(SessionCloseTask(this, shortcut), FunctionConsumer4(ConnectErrorHandler(this, shortcut)))
    }

    /** Pings the cluster's host off the calling thread; [onChecked] gives the ping in ms. */
    fun loadPingAsync(cluster: ClusterEntity, onChecked: (ClusterEntity) -> Int): Single<ClusterPingEntity> =
        Single.fromCallable { ClusterPingEntity(cluster, onChecked(cluster)) }.subscribeOn(Schedulers.io())

    /** The round trip to [host] in ms, or -1 when it does not answer. */
    operator fun invoke(host: String): Int =
        (networkProfiler.createRequest(host, false) as? Outcome.Success)?.timeTaken?.toInt() ?: -1
}
