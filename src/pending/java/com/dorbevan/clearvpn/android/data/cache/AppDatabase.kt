package com.dorbevan.clearvpn.android.data.cache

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

internal abstract class AppDatabase : RoomDatabase() {
    /**
     * Each getter returns the DAO for one store type; Room generates the implementations.
     */
    abstract fun getAppModeDao(): LocalStore

    abstract fun getLogDao(): ListStore

    abstract fun getHostDao(): TagStore

    abstract fun getRouteDao(): FileStore

    abstract fun getServerDao(): ServerStore

    abstract fun getProfileDao(): ProfileStore

    abstract fun getSessionDao(): BalanceStore

    abstract fun getStatsDao(): StatsStore

    abstract fun getTrafficDao(): SearchStore

    abstract fun getSettingsDao(): ProxyStore
}
