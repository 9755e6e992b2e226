package app.connection

import app.bundles.UsageEntity
import app.bundles.isBetweenDayAndWeek
import app.model.AppUsageEntry
import app.model.MetricsState

class ShortcutUiMapper :
    (UsageEntity) -> MetricsState {

    override fun invoke(
        usage: UsageEntity
    ): MetricsState {

        val summary = usage.metrics

        // Zero or negative total means no usage yet, so the loading state is shown.
        if (summary.total <= 0)
            return MetricsState.Loading

        // Durations are divided by 1000 with integer division, e.g. 2500 becomes 2, dropping the
        // remainder.
        return MetricsState.Loaded(
            timeSpent = summary.today / 1_000,
            timeThisWeek = summary.thisWeek / 1_000,
            longestSession = summary.longest / 1_000,
            medianSession = summary.median / 1_000,
            weeklyUsage = usage.weeklyUsage.map {
                AppUsageEntry(
                    day = it.dayOfUse,
                    time = it.usage / 1_000
                )
            },
            isPremiumOffer = summary.total.isBetweenDayAndWeek()
        )
    }
}
