package app.home

import app.model.VpnState
import app.model.isConnected
import app.model.isStreaming
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel

/**
 * Applies a new shortcut VPN state to both the current shortcut state and the home flags.
 */
class ShortcutUpdater(val viewModel: HomeViewModel) : Function1<VpnState, Unit> {
    override fun invoke(selectedShortcutState: VpnState) {
        val currentState = viewModel.currentScState.value ?: return
        val currentShortcut = currentState.shortcut
        // The new state keeps the current one's connection state as its oldState
        val resultSelectedShortcutState =
            if (currentShortcut is VpnState.Active && selectedShortcutState is VpnState.Active)
                // Only when both sides are items is the current connection state kept as the
                // transition's old one; a non-item input passes through unchanged.
                selectedShortcutState.copy(oldState = currentShortcut.state)
            else selectedShortcutState
        // Home flags are updated only if a home state exists; the current shortcut state is
        // written regardless.
        val homeState = viewModel.homeState.value
        homeState?.let {
            viewModel.homeState.value = it.copy(
                isShortcutActive = resultSelectedShortcutState.isConnected(),
                ipShown = resultSelectedShortcutState.isStreaming()
            )
        }
        // The previous shortcut is kept as oldShortcut so observers can compare before and after.
        viewModel.currentScState.value = HomeViewModel.CurrentScState(
            shortcut = resultSelectedShortcutState,
            oldShortcut = currentShortcut
        )
    }
}
