/*
 * Derives a ProtectionState after first checking whether the user is logged in. Logged-in users
 * get a state built from a subscription settings stream plus the marketing flags. Users who are
 * not logged in get Disabled if an auth link is pending, and Stopped otherwise.
 */
package app.connection

import app.api.ApiClient
import app.model.CheckUserFlowRequest
import app.model.ProtectionState
import app.usecase.CompletableUseCase
import app.vpn.BillingApi
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import io.reactivex.Single

class CheckoutUseCase(
    private val accounts: BillingApi,
    private val profiles: SubscriptionSettings,
    private val deepLinks: ApiClient,
    private val marketing: ServiceRepository
) : CompletableUseCase<CheckUserFlowRequest, ProtectionState>() {
    override fun createCompletable(params: CheckUserFlowRequest): Single<ProtectionState> {
        return accounts.observeLoggedIn().flatMap {
            // needsRefresh picks observeServerList over observeServerEvents; if the chosen source
            // ends empty, defaultIfEmpty supplies Stopped, so toSingle still emits.
            if (it) {
                (if (params.needsRefresh) profiles.observeServerList() else profiles.observeServerEvents()).map {
                    // With the kill switch on, an onboarded user is Connected, and a first run
                    // without an active subscription is a Timeout failure.
                    if (profiles.isKillSwitchEnabled()) {
                        if (profiles.isOnboarded()) return@map ProtectionState.Connected
                        if (marketing.isFirstRun() && !it.subscriptionActive) return@map ProtectionState.Failure.Timeout
                    }
                    // Reached when the kill switch is off or neither earlier case matched.
                    if (marketing.shouldShowNotificationPrompt()) ProtectionState.Paused else ProtectionState.Connecting
                }.defaultIfEmpty(ProtectionState.Stopped).toSingle()
            } else {
                if (deepLinks.hasPendingAuthLink()) Single.just(ProtectionState.Disabled) else Single.just(ProtectionState.Stopped)
            }
        }
    }
}
