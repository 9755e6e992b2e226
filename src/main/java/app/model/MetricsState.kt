package app.model

/**
 * Loading holds no data; Loaded carries the durations and per-day entries.
 */
sealed class MetricsState {

    object Loading : MetricsState()

    data class Loaded(
        val today: Long,
        val thisWeek: Long,
        val longest: Long,
        val median: Long,
        val days: List<AppUsageEntry>,
        val achievement24Unlocked: Boolean
    ) : MetricsState()
}
