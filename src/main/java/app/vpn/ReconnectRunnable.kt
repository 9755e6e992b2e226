/*
 * Delegates to connectIfNeeded, so a reconnect attempt can run as a plain Runnable.
 */
package app.vpn

/**
 * Posted with back-off after the billing service disconnects: connects again.
 */
class ReconnectRunnable(private val owner: BillingService) : Runnable {
    override fun run() {
        owner.connectIfNeeded()
    }
}
