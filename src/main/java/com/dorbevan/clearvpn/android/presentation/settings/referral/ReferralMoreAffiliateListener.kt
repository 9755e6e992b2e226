/*
 * Passes each received result Bundle to onAction, paired with the MORE_AFFILIATE action.
 */
package com.dorbevan.clearvpn.android.presentation.settings.referral

import android.os.Bundle

class ReferralMoreAffiliateListener(private val viewModel: ReferralViewModel) :
	(Bundle) -> Unit {
	override fun invoke(result: Bundle) {
		viewModel.onAction(ReferralFragment.ReferralAction.MORE_AFFILIATE, result)
	}
}
