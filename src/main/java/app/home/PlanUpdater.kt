/*
 * Copies each incoming protection state into the home state's enhancers field, keeping other
 * fields; updates arriving while the home state is null are dropped.
 */
package app.home

import app.model.ProtectionState2 as EnhancersState
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel

class PlanUpdater(val viewModel: HomeViewModel) : Function1<EnhancersState, Unit> {
    override fun invoke(selectedPlanState: EnhancersState) {
        val homeState = viewModel.homeState.value ?: return
        val resultSelectedPlanState = selectedPlanState
        viewModel.homeState.value = homeState.copy(
            enhancers = resultSelectedPlanState,
        )
    }
}
