package app.bundles

/**
 * One usage record: a day timestamp and a duration in milliseconds.
 */
data class UsageChunkEntity(
    @JvmField
    val id: Int = 0,
    @JvmField
    val day: Long,
    @JvmField
    val duration: Long // in millis
)
