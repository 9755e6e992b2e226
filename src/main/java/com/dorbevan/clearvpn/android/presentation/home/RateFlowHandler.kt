/*
 * Navigates the home view model to RATE_FLOW only when passed true; false does nothing.
 */
package com.dorbevan.clearvpn.android.presentation.home

class RateFlowHandler(private val owner: HomeViewModel) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        if (show) owner.navigate(HomeFragment.Command.RATE_FLOW)
    }
}
