/*
 * Rx Action that rewrites the stored app config with a new shortcut, cluster, protocol and time
 * range. It reads the current config, copies it with those five fields replaced and saves the
 * copy, so every other field keeps its stored value.
 */
package app.prefs

import app.api.model.ProtocolType
import io.reactivex.functions.Action

class ShortcutRangeSyncTask(
  val owner: AppPreferencesStore,
  val shortcutId: String,
  val clusterId: String,
  val clusterProtocol: ProtocolType,
  val startTime: Long,
  val endTime: Long,
) : Action {
  override fun run() {
    val owner = owner
    val shortcutId = shortcutId
    val clusterId = clusterId
    val clusterProtocol = clusterProtocol
    val startTime = startTime
    val endTime = endTime
    owner.saveAppConfig(
      owner.getAppConfig().copy(
        shortcutId = shortcutId,
        clusterId = clusterId,
        clusterProtocol = clusterProtocol,
        startTime = startTime,
        endTime = endTime,
      ),
    )
  }
}
