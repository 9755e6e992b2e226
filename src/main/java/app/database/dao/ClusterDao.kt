/*
 * Every method returns a plain value, not a stream, so each call blocks its thread.
 */
package app.database.dao

import app.bundles.ClusterEntity

/**
 * Storage for ClusterEntity rows; insert returns a Long.
 */
interface ClusterDao {

    fun insert(cluster: ClusterEntity): Long

    fun deleteAll()

    fun update(clusterCrossRef: ClusterEntity)

    fun getAll(): List<ClusterEntity>
}
