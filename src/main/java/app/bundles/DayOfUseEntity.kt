package app.bundles

/**
 * Usage recorded for one day of use; usage is mutable for accumulation.
 */
data class DayOfUseEntity(
    val dayOfUse: Long,
    var usage: Long
)
