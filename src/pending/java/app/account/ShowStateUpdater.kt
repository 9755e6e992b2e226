/*
 * Merges an incoming VpnState into the view model's state as its shortcut field, writing back only
 * when a current state exists.
 */
package app.account

import kotlin.jvm.internal.Lambda as LambdaBase
import app.model.VpnState
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel

class ShowStateUpdater(private val viewModel: SettingsViewModel) :
    LambdaBase<Unit>(arity = 1), Function1<VpnState, Unit> {

    override fun invoke(vpnState: VpnState) {
        val copy = viewModel.state.value?.run {
            this.copy(
                // An active shortcut keeps the state it already had
                shortcut = if (shortcut is VpnState.Active && vpnState is VpnState.Active) {
                    // So an old and a new Active value merge, while any other pairing stores
                    // vpnState unchanged.
                    vpnState.copy(
                        state = shortcut.state
                    )
                } else vpnState
            )
        }
        copy?.let { newState -> viewModel.state.value = newState }
    }
}
