package app.model

/**
 * One day keyed by epochSecond; usage defaults to 0, label to empty.
 */
data class DayOfUse(
    val epochSecond: Long,
    val usage: Long = 0L,
    val isToday: Boolean = false,
    val label: String = ""
)
