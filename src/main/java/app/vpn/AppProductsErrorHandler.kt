/*
 * Forwards any Throwable to BillingService.allItemsSubject through onError.
 */
package app.vpn

internal class AppProductsErrorHandler(private val receiver: BillingService) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        receiver.allItemsSubject.onError(it)
    }
}
