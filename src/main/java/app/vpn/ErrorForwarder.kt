/*
 * Pushes any received error into the owner's restore subject, terminating it.
 */
package app.vpn

class ErrorForwarder(private val owner: BillingService) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        owner.restoreSubject.onError(error)
    }
}
