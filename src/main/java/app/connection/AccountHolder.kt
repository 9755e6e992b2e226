/*
 * Holds a BillingApi reference for other code to read and has no behaviour of its own.
 */
package app.connection

import app.vpn.BillingApi

class AccountHolder(val accountService: BillingApi)
