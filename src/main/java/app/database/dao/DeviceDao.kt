/*
 * DeviceDaoImpl backs insert with INSERT OR IGNORE and save with an UPDATE keyed on device_id.
 */
package app.database.dao

import app.bundles.DeviceEntity

/**
 * Storage for DeviceEntity rows with both insert, returning a Long, and save.
 */
interface DeviceDao {
    fun insert(profiles: DeviceEntity): Long

    fun clear()

    fun save(profiles: DeviceEntity)
}
