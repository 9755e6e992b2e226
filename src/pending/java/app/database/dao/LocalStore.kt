package app.database.dao

import app.bundles.ClusterEntity

/**
 * Storage for ClusterEntity rows; insert returns a Long.
 */
interface LocalStore {

    fun insert(cluster: ClusterEntity): Long

    fun clear()

    fun delete(clusterCrossRef: ClusterEntity)

    fun getAll(): List<ClusterEntity>
}
