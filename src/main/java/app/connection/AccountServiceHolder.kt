/*
 * Holds a BillingApi instance in a public read-only property.
 */
package app.connection

import app.vpn.BillingApi

class AccountServiceHolder(val accountService: BillingApi)
