/*
 * Turns the active connection into a usage summary covering the span from its activation to the
 * given instant. It returns Loading when not connected or when nothing was accumulated.
 */
package app.connection

import app.bundles.isBetweenDayAndWeek
import app.bundles.splitIntoDayChunks
import app.model.AppUsageEntry
import app.model.ConnectionState2
import app.model.MetricsState
import app.model.VpnState
import java.time.Instant
import java.time.temporal.ChronoUnit

class WeeklyUsageMapper(private val todayInstant: Instant) : (VpnState) -> MetricsState {
    override fun invoke(status: VpnState): MetricsState {
        if (status !is VpnState.Active || status.state != ConnectionState2.Connected) {
            return MetricsState.Loading
        }

        // activatedAt is read as epoch milliseconds, and chunk durations are summed as
        // milliseconds and divided by 1000, so 3,600,500 ms on one day becomes 3600 s.
        val start = Instant.ofEpochMilli(status.activatedAt)
        val today = todayInstant.truncatedTo(ChronoUnit.DAYS).epochSecond
        val chunks = splitIntoDayChunks(start, todayInstant)
        val totalMs = chunks.sumOf { it.duration }
        if (chunks.isEmpty() || totalMs <= 0L) {
            return MetricsState.Loading
        }

        val days = chunks
            .groupBy { it.day }
            .map { (day, entries) -> AppUsageEntry(day, entries.sumOf { it.duration } / 1000) }
        // today is 0 when no chunk falls on the UTC-truncated current day.
        val currentDay = days.firstOrNull { it.day == today }

        return MetricsState.Loaded(
            today = currentDay?.duration ?: 0L,
            thisWeek = totalMs / 1000L,
            longest = 0L,
            median = 0L,
            days = days,
            achievement24Unlocked = isBetweenDayAndWeek(totalMs),
        )
    }
}
