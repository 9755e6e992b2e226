package app.bundles

/**
 * day is epoch seconds at the start of a UTC day.
 */
data class UsageChunkEntity(
    val id: Int = 0,
    val day: Long,
    val duration: Long // in millis
)
