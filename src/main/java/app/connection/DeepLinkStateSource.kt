/*
 * Single use case that chooses the start destination from login state and a pending auth link.
 */
package app.connection

import app.api.ApiClient
import app.model.Destination
import app.usecase.SingleSubscriberBase
import app.vpn.BillingApi
import io.reactivex.Single

class DeepLinkStateSource(private val accountService: BillingApi, private val deepLinkService: ApiClient) : SingleSubscriberBase<Destination>() {
    override fun createSingle(): Single<Destination> = accountService.observeLoggedIn()
        .map(Function1Adapter(object : Function1<Boolean, Destination> {
            override fun invoke(loggedIn: Boolean): Destination {
                // Being logged in always yields Account, whatever the link state.
                return when(loggedIn){
                    true -> Destination.Account
                    // The pending auth link is checked only when logged out: a pending link gives
                    // Settings, and no link gives Home.
                    false -> when(deepLinkService.hasPendingAuthLink()){
                        true -> Destination.Settings
                        false -> Destination.Home
                    }
                }
            }
        }))
}
