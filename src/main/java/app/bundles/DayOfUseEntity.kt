/*
 * Records the usage for one day; usage can change, the day cannot.
 */
package app.bundles

data class DayOfUseEntity(
    @JvmField
    val dayOfUse: Long,
    @JvmField
    var usage: Long
)
