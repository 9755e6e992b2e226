/*
 * Runnable that asks the billing service to connect when needed.
 */
package app.vpn

class ServiceRunnable2(private val owner: BillingService): Runnable {

    override fun run() {
        owner.connectIfNeeded()
    }

}
