/*
 * Writes each network status into the home state and, when the status is Offline, tracks an
 * analytics event first; while the home state is null neither happens.
 */
package app.home

import app.analytics.AppEvent
import app.model.ConnectionState
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel

class NetworkStatusUpdater(val viewModel: HomeViewModel) : Function1<ConnectionState, Unit> {
    override fun invoke(networkStatus: ConnectionState) {
        val homeState = viewModel.homeState.value ?: return
        if (networkStatus == ConnectionState.Offline) {
            viewModel.analyticsPipe.track(AppEvent.Rated)
        }
        viewModel.homeState.value = homeState.copy(
            status = networkStatus
        )
    }
}
