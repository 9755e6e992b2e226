/*
 * Handles a plan item selection by writing back to the paywall view model a state that has that
 * item's plan selected.
 */
package app.navigation

import com.dorbevan.clearvpn.android.presentation.plans.PlansViewModel
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment

class ProductsItemSelectLambda(private val f: ProductsNewFragment) : (String) -> Unit {
    override fun invoke(itemId: String) {
        val vm = f.paywallViewModel
        val cur = vm.state.value ?: return
        // Selection is ignored until plans are loaded.
        if (cur.plansState is PlansViewModel.PlansState.PlansStateWithData.Loaded) {
            vm.state.value = vm.withSelectedPlan(cur, itemId)
        }
    }
}
