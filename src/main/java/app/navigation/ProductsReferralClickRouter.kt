/*
 * Dispatches a click by mode: mode 0 restores purchases on the products screen, and any other mode
 * shares the referral link from the referral screen.
 */
package app.navigation

import android.view.View
import app.analytics.AppEvent
import base.BaseFragment
import app.support.actionUrlBundle
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralFragment

class ProductsReferralClickRouter(val target: BaseFragment<*, *>, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> (target as ProductsNewFragment).paywallViewModel.restorePurchases(false)
            else -> {
                val t = target as ReferralFragment
                val vm = t.viewModel
                val cur = vm.uiState.value
                // Sharing happens only when state exists and the referral URL is non-empty; the
                // Maximized event is tracked before navigating.
                if (cur != null && cur.referralUrl.isNotEmpty()) {
                    vm.analytics.track(AppEvent.Maximized)
                    vm.navigate(ReferralFragment.ReferralAction.SHARE, cur.referralUrl.actionUrlBundle())
                }
            }
        }
    }
}
