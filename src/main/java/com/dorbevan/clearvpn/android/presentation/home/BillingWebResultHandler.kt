/*
 * Function object that opens the BILLING_WEB command with the given bundle through the home view
 * model's openScreen.
 */
package com.dorbevan.clearvpn.android.presentation.home

import android.os.Bundle

class BillingWebResultHandler(private val owner: HomeViewModel) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        owner.openScreen(HomeFragment.Command.BILLING_WEB, bundle)
    }
}
