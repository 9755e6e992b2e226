/*
 * Handles a chosen shortcut bundle: it reports the selection to analytics, flagging revival
 * shortcuts, and starts creating the server entry on the IO scheduler, with results observed on
 * the main thread. Both success and error of that work run ConditionalStopTask. The bundle is
 * saved as the user profile and onSuccess is called at once, without waiting for the entry to be
 * created.
 */
package app.vpn

import app.analytics.AppEvent
import app.model.ServerShortcut

class ConnectSubscriber(
    val owner: ServerListSource,
    val source: ServerShortcut,
    val onSuccess: (bundle: ShortcutConnectionBundle) -> Unit
) : (ShortcutConnectionBundle) -> Unit {

    override fun invoke(bundle: ShortcutConnectionBundle) {
        val isRevival = (source is ServerShortcut.RevivalShortcut)
        owner.analyticsPipe.send(AppEvent.ShortcutSelected(isRevival, bundle))
        val observable = owner.cache.createServerEntry(bundle.groupId,
                bundle.shortcutId, bundle.nodeId, bundle.nodeProtocolType, bundle.nodePort)
        // Disposes any earlier disposable before replacing it; success and failure both end it.
        owner.protocolSubscription.dispose()
        owner.protocolSubscription = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ConditionalStopTask(owner),
                        FunctionConsumer4 { _: Throwable -> ConditionalStopTask(owner).run() })
        owner.cache.setUserProfile(bundle.toEntity())
        onSuccess(bundle)

        // The live server list subscription ends only after onSuccess has returned.
        if (!owner.serverListSubscription.isDisposed)
            owner.serverListSubscription.dispose()
    }
}
