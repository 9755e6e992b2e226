/*
 * Rx Action that stores a new shortcut, cluster and protocol in the app config, with the timestamp
 * as startTime.
 */
package app.prefs

import app.api.model.ProtocolType
import io.reactivex.functions.Action

class ShortcutSyncTask(
  val owner: AppPreferencesStore,
  val shortcutId: String,
  val clusterId: String,
  val clusterProtocol: ProtocolType,
  val timestamp: Long,
) : Action {
  override fun run() {
    val owner = owner
    val shortcutId = shortcutId
    val clusterId = clusterId
    val clusterProtocol = clusterProtocol
    val timestamp = timestamp
    // endTime is not part of the copy, so the previously stored end time carries over.
    owner.saveAppConfig(
      owner.getAppConfig().copy(
        shortcutId = shortcutId,
        clusterId = clusterId,
        clusterProtocol = clusterProtocol,
        startTime = timestamp,
      ),
    )
  }
}
