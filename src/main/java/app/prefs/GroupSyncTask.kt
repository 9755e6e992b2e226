/*
 * Rx Action that runs a GroupUpdateTask inside a database transaction, so the group save and its
 * synced-at update commit together.
 */
package app.prefs

import io.reactivex.functions.Action

class GroupSyncTask(
  val owner: AppPreferencesStore,
  val groupId: String,
  val timestamp: Long,
  val enabled: Boolean,
) : Action {
  override fun run() {
    val owner = owner
    val groupId = groupId
    val timestamp = timestamp
    val enabled = enabled
    owner.database.runInTransaction(GroupUpdateTask(enabled, owner, groupId, timestamp))
  }
}
