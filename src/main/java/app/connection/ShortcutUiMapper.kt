/*
 * Converts a usage entity into the metrics screen state. It stays in Loading until some usage
 * total is recorded. After that, each duration is divided by 1,000 and the weekly entries are
 * copied over.
 */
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

        // A zero or negative total means nothing is recorded yet, so no figures are built.
        if (summary.total <= 0)
            return MetricsState.Loading

        // The achievement flag is computed from the raw total, which is not divided by 1,000 like
        // the displayed values.
        return MetricsState.Loaded(
            today = summary.today / 1_000,
            thisWeek = summary.thisWeek / 1_000,
            longest = summary.longest / 1_000,
            median = summary.median / 1_000,
            days = usage.weeklyUsage.map {
                AppUsageEntry(
                    day = it.dayOfUse,
                    duration = it.usage / 1_000
                )
            },
            achievement24Unlocked = isBetweenDayAndWeek(summary.total)
        )
    }
}
