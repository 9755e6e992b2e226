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
import app.database.dao.BalanceStore
import app.database.dao.FileStore
import app.database.dao.ListStore
import app.database.dao.LocalStore
import app.database.dao.ProfileStore
import app.database.dao.ProxyStore
import app.database.dao.SearchStore
import app.database.dao.ServerStore
import app.database.dao.StatsStore
import app.database.dao.TagStore

@Database(
    entities = [ProfileEntity::class, ProductEntity::class, ProductBenefitEntity::class, ProductMetaEntity::class,
        ShortcutClusterCrossRef::class, ShortcutGroupEntity::class, ShortcutV2Entity::class, DeviceEntity::class,
        UsageChunkEntity::class, ClusterEntity::class],
    version = 28,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each getter returns the DAO for one store type; Room generates the implementations.
     */
    abstract fun clusterDao(): LocalStore

    abstract fun benefitDao(): ListStore

    abstract fun joinDao(): TagStore

    abstract fun deviceDao(): FileStore

    abstract fun groupDao(): ServerStore

    abstract fun productMetaDao(): ProfileStore

    abstract fun profileDao(): BalanceStore

    abstract fun usageChunkDao(): StatsStore

    abstract fun productDao(): SearchStore

    abstract fun shortcutDao(): ProxyStore
}
