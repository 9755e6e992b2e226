/*
 * A mutable row holder with no constructor arguments; @JvmField turns each total into a plain
 * public field for Java code.
 */
package app.bundles

/**
 * Usage totals in milliseconds, read in one row by the usage_chunk summary query: today, this
 * week, the longest and the median chunk, and the total of all chunks. A field whose query found
 * no rows stays 0.
 */
class UsageSummary {
    @JvmField
    var today: Long = 0

    @JvmField
    var thisWeek: Long = 0

    @JvmField
    var longest: Long = 0

    @JvmField
    var median: Long = 0

    @JvmField
    var total: Long = 0
}
