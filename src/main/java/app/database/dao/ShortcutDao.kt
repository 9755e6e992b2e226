/*
 * Mixes blocking bulk calls (insertAll, getAll, deleteAll) with RxJava ones. update and insert
 * write a keyed, named ProtocolDataEntity, imported as ShortcutProtocolDataEntity, and getCount
 * answers through a Single. The observe methods read one shortcut by identifier together with its
 * group, its clusters, or both.
 */
package app.database.dao

import app.bundles.ProtocolDataEntity as ShortcutProtocolDataEntity
import app.bundles.ShortcutV2Entity
import app.bundles.ShortcutV2WithClustersEntity
import app.bundles.ShortcutV2WithShortcutGroupEntity
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Shortcut storage mixing synchronous bulk access with reactive lookups by identifier.
 */
interface ShortcutDao {
    fun insertAll(shortcuts: List<ShortcutV2Entity>)

    fun getAll(): List<ShortcutV2Entity>

    /**
     * Returns a Completable, so the work runs only when subscribed.
     */
    fun update(
        key: String,
        name: String,
        shortcut: ShortcutProtocolDataEntity,
    ): Completable

    /**
     * Unlike update, insert also takes a timestamp.
     */
    fun insert(
        key: String,
        name: String,
        shortcut: ShortcutProtocolDataEntity,
        timestamp: Long,
    ): Completable

    fun getCount(): Single<Int>

    fun observeLinks(
        identifier: String,
    ): Maybe<ShortcutV2WithShortcutGroupWithClustersEntity>

    /**
     * Flowable keeps emitting on changes, unlike the single-shot Maybe lookups beside it.
     */
    fun observeMany(identifier: String): Flowable<ShortcutV2WithShortcutGroupWithClustersEntity>

    /**
     * observeOne joins only the group and observeStatus only the clusters, while observeLinks,
     * observeMany and observeTags return the group and the clusters together.
     */
    fun observeOne(identifier: String): Maybe<ShortcutV2WithShortcutGroupEntity>

    fun observeStatus(identifier: String): Maybe<ShortcutV2WithClustersEntity>

    fun observeTags(identifier: String): Maybe<ShortcutV2WithShortcutGroupWithClustersEntity>

    fun deleteAll()
}
