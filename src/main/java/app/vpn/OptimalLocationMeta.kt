package app.vpn

import app.api.model.ProtocolType
import app.bundles.ShortcutGroupEntity
import com.google.gson.annotations.SerializedName

/**
 * Stored settings of the optimal location pick: a group activated after [activationThreshold]
 * (epoch milliseconds) keeps its last selected city instead of the best scored one. The optimal
 * location group has no database row, so its last selection and sync times are kept here
 * (app.prefs ShortcutSyncTask, ShortcutRangeSyncTask, TimestampSyncTask).
 */
data class OptimalLocationMeta(
    @SerializedName("activation_threshold") val activationThreshold: Long = 0L,
    @SerializedName("group") val group: ShortcutGroupEntity? = null,
    @SerializedName("synced_at") val syncedAt: Long = 0L,
    @SerializedName("shortcut_id") val shortcutId: String = "",
    @SerializedName("cluster_id") val clusterId: String = "",
    @SerializedName("cluster_protocol") val clusterProtocol: ProtocolType? = null,
    @SerializedName("start_time") val startTime: Long = 0L,
    @SerializedName("end_time") val endTime: Long = 0L,
)
