/*
 * Rx Action that saves the app config's group with the timestamp only when enabled, then always
 * stores the timestamp as the config's syncedAt.
 */
package app.prefs

import io.reactivex.functions.Action

class TimestampSyncTask(
  val owner: AppPreferencesStore,
  val timestamp: Long,
  val enabled: Boolean,
) : Action {
  override fun run() {
    val owner = owner
    val timestamp = timestamp
    val enabled = enabled
    if (enabled) {
      owner.saveGroup(owner.getAppConfig().group, timestamp)
    }
    owner.saveAppConfig(owner.getAppConfig().copy(syncedAt = timestamp))
  }
}
