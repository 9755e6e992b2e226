package ui.listeners

import app.model.VpnState
import com.dorbevan.clearvpn.android.presentation.enhancers.EnhancersViewModel

class StateUpdateLambda(private val viewModel: EnhancersViewModel) : Function1<VpnState, Unit> {
    override fun invoke(it: VpnState) {
        // Updates are dropped while the state has no value yet.
        viewModel.state.value?.let { current ->
            viewModel.state.value = current.copy(
                // A new active state keeps the value held by the previous active state.
                shortcut = if (current.shortcut is VpnState.Active && it is VpnState.Active) {
                    it.copy(
                        state = current.shortcut.state
                    )
                } else it
            )
        }
    }
}
