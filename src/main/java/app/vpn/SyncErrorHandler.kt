/*
 * Forwards a Throwable to the billing service's syncSubject as a terminal error; a non-Throwable
 * argument throws ClassCastException.
 */
package app.vpn

import kotlin.jvm.internal.Lambda

class SyncErrorHandler(
    private val owner: BillingService,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val it = p1 as Throwable
        owner.syncSubject.onError(it)
    }

}
