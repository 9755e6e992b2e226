/*
 * Wraps each DashboardStatsModel in StatsContent.Stats and publishes it for the PROXY source,
 * mirroring the error callback, which publishes Empty for that source.
 */
package app.main.nav

import com.dorbevan.clearvpn.android.presentation.main.MainViewModel
import app.core.StateSource as StatsSource
import app.model.DashboardStatsModel
import app.model.StatsState

class GeoipStatsCallback(
	val viewModel: MainViewModel
) : (DashboardStatsModel) -> Unit {
	override fun invoke(stats: DashboardStatsModel) {
		viewModel.pushDashboardStateUseCase.publish(
			statsSource = StatsSource.PROXY,
			newState = StatsState.StatsContent.Stats(stats)
		)
	}
}
