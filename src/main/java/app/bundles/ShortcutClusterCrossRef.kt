/*
 * Room join table linking shortcuts to clusters by a composite key, with clusterId indexed for
 * lookups by cluster.
 */
package app.bundles

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    primaryKeys = ["shortcutId", "clusterId"]
)
public data class ShortcutClusterCrossRef(
    @JvmField
    public val shortcutId: String,
    @ColumnInfo(index = true)
    @JvmField
    public val clusterId: String
)
