/*
 * Function object that opens HomeFragment's BILLING_WEB command with the supplied bundle through
 * the home view model.
 */
package com.dorbevan.clearvpn.android.presentation.home

import android.os.Bundle

class BillingWebHandler(private val owner: HomeViewModel) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        owner.openScreen(HomeFragment.Command.BILLING_WEB, bundle)
    }
}
