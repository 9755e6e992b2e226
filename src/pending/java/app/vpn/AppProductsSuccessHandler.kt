/*
 * Passes each received JoinedProductEntity list unchanged to BillingService.allItemsSubject.
 */
package app.vpn

import app.bundles.JoinedProductEntity

internal class AppProductsSuccessHandler(private val receiver: BillingService) : Function1<List<JoinedProductEntity>, Unit> {

    override fun invoke(aps: List<JoinedProductEntity>) {
        receiver.allItemsSubject.d(aps)
    }
}
