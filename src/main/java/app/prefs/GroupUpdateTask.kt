/*
 * Loads the group by id and saves it with the timestamp only when enabled. It then records the
 * timestamp as the group's synced-at in every case.
 */
package app.prefs

class GroupUpdateTask(
  val enabled: Boolean,
  val owner: AppPreferencesStore,
  val groupId: String,
  val timestamp: Long,
) : Runnable {
  override fun run() {
    val enabled = enabled
    val owner = owner
    val groupId = groupId
    val timestamp = timestamp
    if (enabled) {
      owner.saveGroup(owner.database.groupDao().findById(groupId), timestamp)
    }
    owner.database.groupDao().updateSyncedAt(groupId, timestamp)
  }
}
