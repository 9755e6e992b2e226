/*
 * Both calls are blocking bulk operations, with no read method in this interface.
 */
package app.database.dao

import app.bundles.ShortcutClusterCrossRef

/**
 * Saves cross-reference rows between shortcuts and clusters in bulk.
 */
interface ShortcutClusterCrossRefDao {
    fun insertAll(crs: List<ShortcutClusterCrossRef>)

    fun deleteAll()
}
