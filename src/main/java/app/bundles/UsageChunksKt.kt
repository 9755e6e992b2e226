/*
 * Splits a usage interval into per-day chunks and tests whether a duration lies between one day
 * and one week.
 */
package app.bundles

import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

fun splitIntoDayChunks(startInstant: Instant, endInstant: Instant): List<UsageChunkEntity> {
    val usages = mutableListOf<UsageChunkEntity>()
    var currentStart = startInstant
    while (currentStart.isBefore(endInstant)) {
        // Instant truncates in UTC; e.g. 23:00 to 01:30 the next day yields 60- and 90-minute
        // chunks, and an empty range yields no chunks.
        val endOfDay = currentStart.truncatedTo(ChronoUnit.DAYS).plus(1, ChronoUnit.DAYS)
        val actualEnd = if (endOfDay.isAfter(endInstant)) endInstant else endOfDay
        val duration = Duration.between(currentStart, actualEnd)
        usages.add(
            UsageChunkEntity(
                day = currentStart.truncatedTo(ChronoUnit.DAYS).epochSecond,
                duration = duration.toMillis()
            )
        )
        currentStart = actualEnd
    }
    return usages
}

/**
 * Millis truncate to whole seconds, so 86,399,999 ms gives false, and exactly one week also gives
 * false.
 */
fun isBetweenDayAndWeek(millis: Long): Boolean {
    val seconds = millis / 1000
    val oneDay = 24 * 60 * 60
    val oneWeek = 7 * oneDay

    return seconds >= oneDay && seconds < oneWeek
}
