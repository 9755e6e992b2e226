/*
 * One object serves as both the completion Action and the error Consumer, so either terminal event
 * disposes the same subscription. Any kind other than 0 selects timeoutDisposable.
 */
package app.vpn

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Ends one of the manager's subscriptions, on completion or on error: kind 0 the ping report,
 * kind 1 the saved disconnection.
 */
class ConnectionManagerAction(private val owner: VpnConnectionManager, private val kind: Int) : Action, Consumer<Throwable> {

    override fun run() {
        val disposable = if (kind == 0) owner.pingDisposable else owner.timeoutDisposable
        // Checking isDisposed first makes repeated calls harmless.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun accept(error: Throwable) = run()
}
