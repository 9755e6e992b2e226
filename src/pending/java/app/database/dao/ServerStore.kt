package app.database.dao

import app.bundles.CountryGroup
import app.bundles.ServerEntity
import app.api.model.GroupType
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Grouped server storage; the Completable queries take a group with a millisecond bound, and count
 * returns synchronously.
 */
interface ServerStore {
    fun getCount(): Single<Int>

    fun observeKey(slug: String): Flowable<CountryGroup>

    fun save(eu: List<ServerEntity>)

    fun clear()

    fun getAll(): List<ServerEntity>

    /**
     * maxMillis is a millisecond bound; only completion or failure is reported.
     */
    fun observeRange(group: String, maxMillis: Long): Completable

    fun observeAllByIds(ids: List<GroupType>): Flowable<List<CountryGroup>>

    fun observeByKey(key: String): Flowable<CountryGroup>

    fun observeSince(group: String, key: String, maxMillis: Long): Completable

    fun count(group: String): Long

    fun observePair(group: String, key: String): Completable

    /**
     * Maybe completes empty when no group matches the given GroupType.
     */
    fun observeFor(id: GroupType): Maybe<CountryGroup>

    fun observeByIds(ids: List<GroupType>): Maybe<List<CountryGroup>>
}
