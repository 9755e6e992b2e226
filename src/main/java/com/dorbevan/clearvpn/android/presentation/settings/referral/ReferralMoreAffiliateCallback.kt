/*
 * A Bundle callback that forwards its result to the view model's onAction as a MORE_AFFILIATE
 * action.
 */
package com.dorbevan.clearvpn.android.presentation.settings.referral

import android.os.Bundle

class ReferralMoreAffiliateCallback(private val viewModel: ReferralViewModel) :
    (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        viewModel.onAction(ReferralFragment.ReferralAction.MORE_AFFILIATE, result)
    }
}
