/*
 * Sends each result Bundle to onAction, tagged with the MORE action.
 */
package com.dorbevan.clearvpn.android.presentation.settings.referral

import android.os.Bundle

class ReferralMoreListener(private val viewModel: ReferralViewModel) : (Bundle) -> Unit {
	override fun invoke(result: Bundle) {
		viewModel.onAction(ReferralFragment.ReferralAction.MORE, result)
	}
}
