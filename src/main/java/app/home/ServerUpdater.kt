/*
 * Stores each incoming stats state in the home state's statsState field through a copy; when the
 * home state is null the value is discarded.
 */
package app.home

import app.model.StatsState
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel

class ServerUpdater(val viewModel: HomeViewModel) : Function1<StatsState, Unit> {
    override fun invoke(selectedServerState: StatsState) {
        val homeState = viewModel.homeState.value ?: return
        val resultSelectedServerState = selectedServerState
        viewModel.homeState.value = homeState.copy(
            statsState = resultSelectedServerState,
        )
    }
}
