/*
 * Dashboard statistics are either loading, failed, or content that holds stats or is empty.
 */
package app.model

sealed class StatsState {

    object Loading : StatsState()

    object Failed : StatsState()
    sealed class StatsContent : StatsState() {

        data class Stats(
            val stats: DashboardStatsModel
        ) : StatsContent()

        object Empty : StatsContent()
    }
}
