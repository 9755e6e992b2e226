/*
 * Stores an incoming integer as the adblock success rate in the view model's state, and drops it
 * while the state is null.
 */
package ui.listeners

import com.dorbevan.clearvpn.android.presentation.enhancers.EnhancersViewModel

class IntStateLambda(val viewModel: EnhancersViewModel) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        viewModel.state.value?.let { state ->
            viewModel.state.value =
                state.copy(adblockSuccessRate = it)
        }
    }
}
