/*
 * Declares the Room database over ten entity tables and exposes one DAO accessor per table group.
 * Room generates the concrete subclass that implements every abstract accessor, so callers get
 * DAOs only through a built instance. Version 28 is the schema version Room checks on open. With
 * exportSchema off, no schema file is written at build time.
 */
package com.dorbevan.clearvpn.android.data.cache

import androidx.room.Database
import app.bundles.ClusterEntity
import app.bundles.DeviceEntity
import app.bundles.ProductBenefitEntity
import app.bundles.ProductEntity
import app.bundles.ProductMetaEntity
import app.bundles.ProfileEntity
import app.bundles.ShortcutClusterCrossRef
import app.bundles.ShortcutGroupEntity
import app.bundles.ShortcutV2Entity
import app.bundles.UsageChunkEntity
import androidx.room.RoomDatabase
import app.database.dao.ProfileDao
import app.database.dao.DeviceDao
import app.database.dao.ProductBenefitDao
import app.database.dao.ClusterDao
import app.database.dao.ProductMetaDao
import app.database.dao.ShortcutDao
import app.database.dao.ProductDao
import app.database.dao.ShortcutGroupDao
import app.database.dao.UsageChunkDao
import app.database.dao.ShortcutClusterCrossRefDao

/**
 * Changing the columns of any listed entity requires raising version, because Room refuses to open
 * a database whose stored schema identity no longer matches the declared entities.
 */
@Database(
    entities = [ProfileEntity::class, ProductEntity::class, ProductBenefitEntity::class, ProductMetaEntity::class,
        ShortcutClusterCrossRef::class, ShortcutGroupEntity::class, ShortcutV2Entity::class, DeviceEntity::class,
        UsageChunkEntity::class, ClusterEntity::class],
    version = 28,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun clusterDao(): ClusterDao

    abstract fun benefitDao(): ProductBenefitDao

    abstract fun joinDao(): ShortcutClusterCrossRefDao

    abstract fun deviceDao(): DeviceDao

    abstract fun groupDao(): ShortcutGroupDao

    abstract fun productMetaDao(): ProductMetaDao

    abstract fun profileDao(): ProfileDao

    abstract fun usageChunkDao(): UsageChunkDao

    abstract fun productDao(): ProductDao

    abstract fun shortcutDao(): ShortcutDao
}
