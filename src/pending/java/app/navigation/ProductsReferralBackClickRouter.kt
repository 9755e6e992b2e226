/*
 * Dispatches by mode: mode 0 clears otherShown on the plans UI state, and any other mode sends
 * BACK from the referral screen.
 */
package app.navigation

import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.plans.PlansViewModel
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralFragment

class ProductsReferralBackClickRouter(val target: BaseFragment<*, *>, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val t = target as ProductsNewFragment
                val vm = t.viewModel
                // The nullable cast lets a null state through, and a null state skips the update.
                val cur = vm.uiState.value as PlansViewModel.PlansUiState?
                if (cur != null) vm.uiState.value = cur.copy(otherShown = false)
            }
            else -> {
                val t = target as ReferralFragment
                t.viewModel.navigate(ReferralFragment.ReferralAction.BACK, null)
            }
        }
    }
}
