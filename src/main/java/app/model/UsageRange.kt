package app.model

/** The speed-test stream ShortcutUsageFlow reads: TODAY the progress, WEEK the results. */
enum class UsageRange {
    TODAY,
    WEEK,
}
