/*
 * Completion action for a connection session: it reports the session to the owner with code 200,
 * then disposes the owner's subscription if not yet disposed.
 */
package app.vpn

import io.reactivex.functions.Action

internal class SessionCloseTask(
    private val owner: ConnectionAnalyticsReporter,
    private val session: ShortcutConnectionBundle
) : Action {
    override fun run() {
        owner.reportConnection(200, session)
        if (!owner.disposable.isDisposed) {
            owner.disposable.dispose()
        }
    }
}
