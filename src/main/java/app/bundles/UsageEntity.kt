/*
 * Bundles usage metrics with a list of daily usage, both empty by default, and hashes them as 31 *
 * metricsHash + listHash.
 */
package app.bundles

public data class UsageEntity(
    public val metrics: UsageSummary = UsageSummary(),
    public val weeklyUsage: List<DayOfUseEntity> = emptyList(),
) {

    override fun hashCode(): Int {
        var result = metrics.hashCode()
        result = 31 * result + weeklyUsage.hashCode()
        return result
    }
}
