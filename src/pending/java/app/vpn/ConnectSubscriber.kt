package app.vpn

import app.auth.Action3Consumer
import app.analytics.AppEvent
import app.model.ServerShortcut

class ConnectSubscriber(
    val owner: ServerListSource,
    val source: ServerShortcut,
    val onSuccess: (bundle: ShortcutConnectionBundle) -> Unit
) : (ShortcutConnectionBundle) -> Unit {

    /**
     * Logs selection, starts the node connection, saves the shortcut, notifies onSuccess, then
     * disposes the pending composite.
     */
    override fun invoke(bundle: ShortcutConnectionBundle) {
        val isRevival = (source is ServerShortcut.RevivalShortcut)
        owner.analyticsPipe.accept(AppEvent.ShortcutSelected(isRevival, bundle))
        val observable = owner.api.connectToNode(bundle.groupId,
                bundle.shortcutId, bundle.nodeId, bundle.nodeProtocolType, bundle.nodePort)
        // Replaces any earlier disposable without disposing it; success and failure both route
        // back to owner.
        owner.disposable = observable.p(io.reactivex.schedulers.Schedulers.c).l(io.reactivex.android.schedulers.AndroidSchedulers.a())
                .subscribe(ConnectSuccessHandler(owner),
                        Action3Consumer(ErrorHandler3(owner), 1))
        // Saving and onSuccess run right after subscribing, before the connection result arrives.
        owner.api.saveEntity(ShortcutUtils.toEntity(bundle))
        onSuccess(bundle)

        // Disposal is guarded so an already disposed composite is not touched again.
        if (!owner.compositeDisposable.isDisposed)
            owner.compositeDisposable.dispose()
    }
}
