/*
 * Routes one click to one of three fragments chosen by mode, casting target to that mode's
 * fragment type. Mode 0 purchases the selected plan on the products screen. Mode 1 prepares the
 * refer-a-friend URL and hands it to a ReferralUrlOpener. Any other mode posts Idle to the welcome
 * state, then subscribes the guest sign-in use case with a PurchaseStarter and a
 * WelcomeErrorHandler. Each subscription's disposable goes into the view model's disposables.
 */
package app.navigation

import android.view.View
import base.BaseFragment
import app.referral.ReferralUrlOpener
import app.usecase.DisposableUtils
import app.welcome.callbacks.PurchaseStarter
import app.welcome.callbacks.WelcomeErrorHandler
import com.dorbevan.clearvpn.android.presentation.plans.PlansViewModel
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralFragment
import com.dorbevan.clearvpn.android.presentation.welcome.WelcomeFragment
import com.dorbevan.clearvpn.android.presentation.welcome.WelcomeViewModel

/**
 * target must be the fragment type that mode expects; a mismatch throws ClassCastException at the
 * cast.
 */
class PlanAndReferralClickRouter(val target: BaseFragment<*, *>, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val t = target as ProductsNewFragment
                val vm = t.paywallViewModel
                val act = t.requireActivity()
                // With no state yet, the click does nothing.
                val cur = vm.state.value ?: return
                val ready = cur.plansState as? PlansViewModel.PlansState.PlansStateWithData.Loaded
                // A purchase starts only when plans are loaded, the list is non-empty and a SKU is
                // selected; a selected SKU that matches no loaded plan is silently ignored.
                if (ready != null && ready.plans.isNotEmpty() && cur.selectedPlanSku.isNotEmpty()) {
                    ready.plans.firstOrNull { it.sku == cur.selectedPlanSku }?.let {
                        vm.purchasePlan(act, it)
                    }
                }
            }
            1 -> {
                val t = target as ReferralFragment
                val vm = t.viewModel
                val ctx = t.requireContext()
                DisposableUtils.addTo(
                    vm.disposables,
                    vm.prepareCompanyUrl.execute("https://app.example/refer-a-friend", ReferralUrlOpener(ctx, vm))
                )
            }
            else -> {
                val t = target as WelcomeFragment
                val vm = t.viewModel
                vm.state.postValue(WelcomeViewModel.WelcomeUiState.Idle)
                val starter = PurchaseStarter(vm)
                val err = WelcomeErrorHandler(vm)
                DisposableUtils.addTo(
                    vm.disposables,
                    vm.signInOrCreateGuestAccountUseCase.subscribeWithDefaults(starter, err)
                )
            }
        }
    }
}
