/*
 * Use case that handles a VPN action by syncing the profile or by reconnecting it.
 */
package app.connection

import app.model.VpnAction
import app.usecase.ParamSubscriber
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import io.reactivex.Completable

class ProfileSyncAction(private val profileService: SubscriptionSettings, private val marketingService: ServiceRepository) : ParamSubscriber<VpnAction>() {
    override fun createObservable(params: VpnAction): Completable {
        return when (params) {
            VpnAction.StartAction -> profileService.requestSync()
            // Stop reconnects first, then requests a sync only when this is not the first run.
            VpnAction.StopAction -> profileService.reconnect().andThen(if (!marketingService.isFirstRun()) profileService.requestSync() else Completable.complete())
        }
    }
}
