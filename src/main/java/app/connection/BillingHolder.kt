/*
 * Holds one billing backend for other code to reach through billingService.
 */
package app.connection

import app.vpn.BillingBackend

class BillingHolder(
    val billingService: BillingBackend,
)
