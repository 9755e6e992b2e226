/*
 * Declares the storage calls for usage data: save stores a batch of chunk entities, and each query
 * delivers at most one result through an RxJava Maybe, which can also complete empty.
 */
package app.database.dao

import app.bundles.DayOfUseEntity
import app.bundles.UsageChunkEntity
import app.bundles.UsageSummary
import io.reactivex.Maybe

/**
 * Usage statistics storage; range queries take bounds in milliseconds.
 */
interface UsageChunkDao {
    fun save(locations: List<UsageChunkEntity>)

    fun observeRange(
        fromMillis: Long,
        toMillis: Long,
    ): Maybe<List<DayOfUseEntity>>

    /**
     * Takes the current timestamp as well as the window bounds.
     */
    fun observeWindow(
        fromMillis: Long,
        toMillis: Long,
        currentTimestamp: Long,
    ): Maybe<UsageSummary>
}
