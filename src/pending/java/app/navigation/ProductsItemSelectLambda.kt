package app.navigation

import com.dorbevan.clearvpn.android.presentation.plans.PlansViewModel
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment

class ProductsItemSelectLambda(private val f: ProductsNewFragment) : (String) -> Unit {
    override fun invoke(itemId: String) {
        val vm = f.viewModel
        val cur = vm.uiState.value ?: return
        // Selection changes only once plans are loaded. Earlier calls are dropped.
        if (cur.plansState is PlansViewModel.PlansState.PlansStateWithData.LoadedPlans) {
            vm.uiState.value = vm.withSelectedPlan(cur, itemId)
        }
    }
}
