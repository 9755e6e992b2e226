/*
 * Dispatches a click by mode: mode 0 forwards a continue click to the paywall view model, and any
 * other mode prepares the affiliates URL and hands it to an AffiliateUrlOpener.
 */
package app.navigation

import android.view.View
import base.BaseFragment
import app.referral.AffiliateUrlOpener
import app.usecase.DisposableUtils
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralFragment

class ReferralAffiliateClickRouter(val target: BaseFragment<*, *>, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> (target as ProductsNewFragment).paywallViewModel.onContinueClicked()
            else -> {
                val t = target as ReferralFragment
                val vm = t.viewModel
                val ctx = t.requireContext()
                // The returned disposable is added to the view model's disposables rather than
                // held by this listener.
                DisposableUtils.addTo(
                    vm.disposables,
                    vm.prepareCompanyUrl.execute("https://app.example/affiliates", AffiliateUrlOpener(ctx, vm))
                )
            }
        }
    }
}
