/*
 * Starts a purchase of the first loaded plan when the products screen is clicked.
 */
package app.navigation

import android.view.View
import com.dorbevan.clearvpn.android.presentation.plans.PlansViewModel
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment

class ProductsPlanClickListener(private val f: ProductsNewFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val vm = f.viewModel
        val act = f.requireActivity()
        val cur = vm.uiState.value ?: return
        val plans = (cur.plansState as? PlansViewModel.PlansState.PlansStateWithData.LoadedPlans)?.plans
        // No state, plans not loaded, or an empty plan list each leave the click without effect.
        if (!plans.isNullOrEmpty()) {
            vm.purchasePlan(act, plans[0])
        }
    }
}
