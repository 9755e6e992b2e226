/*
 * Reacts to connection state changes for the owning VpnConnectionManager. It acts only on
 * Disconnected and Connected, and only while stateHolder has a current shortcut. On disconnect it
 * records the session through cache.createShortcut, then stores the failure detail or sends
 * NodeCreated. On connect it starts pinging, saves profile info, records a server entry, bumps an
 * activation counter and sends NodeOpened. Both cache writes subscribe on the io scheduler and are
 * observed on the main thread, with their observers kept in timeoutDisposable and pingDisposable.
 */
package app.vpn

import app.analytics.AppEvent
import app.api.model.ConnectionState
import app.api.model.ProtocolUtils
import io.reactivex.internal.observers.CallbackCompletableObserver

class StateChangeHandler(val owner: VpnConnectionManager) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<ConnectionState?, Unit> {
    override fun invoke(state: ConnectionState?) {
        // A null state throws NullPointerException here; any state that is neither Disconnected
        // nor Connected passes through with no effect.
        val connectionState = state!!
        if (connectionState is ConnectionState.Disconnected) {
            val currentTime = System.currentTimeMillis()
            val currentShortcut = owner.stateHolder.item
            if (currentShortcut != null) {
                // True only when the state last recorded in owner.lastState was Connected.
                val isActive = owner.lastState is ConnectionState.Connected
                val source = owner.cache.createShortcut(currentShortcut.groupId, currentTime, isActive)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // CallbackCompletableObserver takes onError first and onComplete second, so errors
                // go to ErrorHandler through FunctionConsumer4 and completion runs
                // ConnectionManagerAction with 1.
                val observer = CallbackCompletableObserver(FunctionConsumer4(ErrorHandler(owner)), ConnectionManagerAction(owner, 1))
                subscribeOnMainThread(source, observer)
                // The observer is itself a Disposable, so keeping it on the owner lets the pending
                // write be cancelled later.
                owner.timeoutDisposable = observer
                if (connectionState is ConnectionState.Disconnected.DisconnectedFailed) {
                    // Failure detail is stored per groupSlug for every message except this one
                    // exact text.
                    if (connectionState.detail != "No suitable nodes were found")
                        owner.cache.setShortcutLastError(currentShortcut.groupSlug, connectionState.detail)
                } else {
                    // Only non-failed disconnects send an analytics event; failed ones record the
                    // error instead.
                    owner.analyticsPipe.send(
                        AppEvent.NodeCreated(
                            currentShortcut.shortcutId,
                            currentShortcut.groupId,
                            currentShortcut.groupSlug,
                            currentShortcut.shortcutSlug,
                            currentShortcut.premium,
                            currentShortcut.nodeId,
                            ProtocolUtils.protocolName(currentShortcut.nodeProtocolType)
                        )
                    )
                }
            }
        } else if (connectionState is ConnectionState.Connected) {
            val now = System.currentTimeMillis()
            val currentShortcut = owner.stateHolder.item
            if (currentShortcut != null) {
                // Pinging starts before any cache writes, as soon as Connected arrives.
                owner.pingChecker.startPing(currentShortcut)
                owner.cache.setProfileInfo(currentShortcut.toEntity())
                val source = owner.cache.createServerEntryRange(
                    currentShortcut.groupId,
                    currentShortcut.shortcutId,
                    currentShortcut.nodeId,
                    currentShortcut.nodeProtocolType,
                    currentShortcut.nodePort,
                    now
                )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // Here the roles are reversed: ConnectionManagerAction with 0 handles errors, and
                // StatusCheckTask runs on completion.
                val observer = CallbackCompletableObserver(ConnectionManagerAction(owner, 0), StatusCheckTask(owner))
                subscribeOnMainThread(source, observer)
                owner.pingDisposable = observer
                // Read-then-write increment, so a stored 4 becomes 5 on each Connected event with
                // a current shortcut.
                owner.cache.setOverallShortcutActivation(
                    owner.cache.getOverallShortcutActivation() + 1
                )
                owner.analyticsPipe.send(
                    AppEvent.NodeOpened(
                        currentShortcut.groupId,
                        currentShortcut.groupSlug,
                        currentShortcut.shortcutSlug,
                        currentShortcut.premium,
                        currentShortcut.nodeId,
                        ProtocolUtils.protocolName(currentShortcut.nodeProtocolType),
                        currentShortcut.nodePing,
                        currentShortcut.nodeSlug
                    )
                )
            }
        }
    }

    // Observes the source on the main thread; failures other than NPEs are reported and rethrown wrapped in an NPE.
    private fun subscribeOnMainThread(source: io.reactivex.Completable, observer: CallbackCompletableObserver) {
        // Observer callbacks are delivered on the scheduler from io.reactivex.android.schedulers.AndroidSchedulers.a().
        val mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        try {
            source.observeOn(mainThread).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Fatal errors such as VirtualMachineError are rethrown at once, before the plugin
            // report and wrapping.
            io.reactivex.exceptions.Exceptions.throwIfFatal(e)
            io.reactivex.plugins.RxJavaPlugins.onError(e)
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            // initCause keeps the original failure reachable from the wrapping exception's stack
            // trace.
            wrapped.initCause(e)
            throw wrapped
        }
    }
}
