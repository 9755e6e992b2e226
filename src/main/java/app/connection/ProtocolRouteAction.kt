/*
 * Use case that returns a string for a slot state: either a token from the billing API or a
 * tracked site link.
 */
package app.connection

import app.model.Slot
import app.usecase.CompletableUseCase
import app.vpn.BillingApi
import app.vpn.ServiceRepository
import io.reactivex.Single

class ProtocolRouteAction(private val accountService: BillingApi, private val marketingService: ServiceRepository) : CompletableUseCase<Slot, String>() {
    override fun createCompletable(params: Slot): Single<String> =
        when (params) {
            // Empty fetches the token with getToken, while Full uses observeToken instead.
            Slot.Empty -> accountService.getToken()
            Slot.Full -> accountService.observeToken()
            // Loading first requests the site url, then builds the tracked link from it.
            Slot.Loading -> marketingService.siteUrl().flatMap { marketingService.buildUtmLink(it) }
        }
}
