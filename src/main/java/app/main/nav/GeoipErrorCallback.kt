/*
 * Publishes empty PROXY stats to the view model's dashboard use case for any Throwable, ignoring
 * the error itself.
 */
package app.main.nav

import com.dorbevan.clearvpn.android.presentation.main.MainViewModel
import app.core.StateSource as StatsSource
import app.model.StatsState

class GeoipErrorCallback(
	val viewModel: MainViewModel
) : (Throwable) -> Unit {
	override fun invoke(it: Throwable) {
		viewModel.pushDashboardStateUseCase.publish(StatsSource.PROXY, StatsState.StatsContent.Empty)
	}
}
