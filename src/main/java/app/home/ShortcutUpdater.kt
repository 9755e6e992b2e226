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
        // The newly selected shortcut takes over the connection state of the current one
        val resultSelectedShortcutState =
            if (currentShortcut is VpnState.Active && selectedShortcutState is VpnState.Active)
                // Only when both sides are items does the new one inherit the current connection
                // state; a non-item input passes through unchanged.
                selectedShortcutState.copy(state = currentShortcut.state)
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
