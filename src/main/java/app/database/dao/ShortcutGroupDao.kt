/*
 * Implemented by ShortcutGroupDaoImpl. Reads return CountryGroup values, a group with its
 * shortcuts and their clusters, keyed by slug, group id or GroupType. Writes replace the table,
 * set a group's deactivated_at, or record a chosen shortcut with or without counting an
 * activation. ServerEntity is an alias for ShortcutGroupEntity.
 */
package app.database.dao

import app.bundles.CountryGroup
import app.bundles.ShortcutGroupEntity as ServerEntity
import app.api.model.GroupType
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Grouped server storage; the Completable queries take a group with a millisecond bound, and
 * findById returns synchronously.
 */
interface ShortcutGroupDao {
    fun getCount(): Single<Int>

    fun observeKey(slug: String): Flowable<CountryGroup>

    fun insertAll(eu: List<ServerEntity>)

    fun deleteAll()

    fun getAll(): List<ServerEntity>

    /**
     * maxMillis is a millisecond time, written as the group's deactivated_at.
     */
    fun updateSyncedAt(group: String, maxMillis: Long)

    fun observeAllByIds(ids: List<GroupType>): Flowable<List<CountryGroup>>

    fun observeByKey(key: String): Flowable<CountryGroup>

    /**
     * Parameter order is group id, shortcut id, time: the same as observePair with the time added.
     */
    fun observeSince(group: String, key: String, maxMillis: Long): Completable

    fun findById(group: String): ServerEntity

    fun observePair(group: String, key: String): Completable

    /**
     * Maybe completes empty when no group matches the given GroupType.
     */
    fun observeFor(id: GroupType): Maybe<CountryGroup>

    fun observeByIds(ids: List<GroupType>): Maybe<List<CountryGroup>>
}
