/*
 * Each time it is invoked with a Disposable, it sets the controller's state to PENDING_DISCONNECT
 * and does nothing else with the disposable.
 */
package app.vpn

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Lambda

class PendingDisconnectHandler(
    private val holder: VpnConnectionController,
) : Lambda<Unit>(1), (Disposable) -> Unit {

    override fun invoke(value: Disposable) {
        holder.state = VpnConnectionController.State.PENDING_DISCONNECT
    }

}
