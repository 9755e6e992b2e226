/*
 * Holds one day's usage duration, a today flag and a label; only day is required.
 */
package app.model

data class AppUsageEntry(
    val day: Long,
    val duration: Long = 0L,
    val isToday: Boolean = false,
    val label: String = ""
)
