/*
 * When run, disposes the owner's pingDisposable, skipping the call if it is already disposed.
 */
package app.vpn

import io.reactivex.functions.Action

class StatusCheckTask(
    private val owner: VpnConnectionManager
) : Action {

    override fun run() {

        if (owner.pingDisposable.isDisposed.not()) {
            owner.pingDisposable.dispose()
        }
    }
}
