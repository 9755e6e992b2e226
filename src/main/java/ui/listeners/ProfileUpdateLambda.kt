/*
 * Replaces the enhancers field of the view model's state with each incoming ProtectionState2, and
 * drops updates that arrive while the state is null.
 */
package ui.listeners

import app.model.ProtectionState2
import com.dorbevan.clearvpn.android.presentation.enhancers.EnhancersViewModel

class ProfileUpdateLambda(val viewModel: EnhancersViewModel) : Function1<ProtectionState2, Unit> {
    override fun invoke(it: ProtectionState2) {
        viewModel.state.value?.let { state ->
            viewModel.state.value = state.copy(enhancers = it)
        }
    }
}
