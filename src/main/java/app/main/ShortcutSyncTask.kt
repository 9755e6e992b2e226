/*
 * Runs one of two jobs chosen by kind. Kind 0 hands a context, a flag and a completion source to
 * NotificationProxySetup. Any other kind replaces the stored groups, shortcuts, clusters and joins
 * with the contents of a ShortcutsBundleV2. During that replacement, fresh rows keep usage data
 * from the rows they replace.
 */
package app.main

import android.content.Context
import app.bundles.ShortcutsBundleV2
import app.prefs.AppPreferencesStore

class ShortcutSyncTask(
    val target: Any,
    val flag: Boolean,
    val payload: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val context = target as Context
                val enabled = flag
                val completionSource = payload as com.google.android.gms.tasks.TaskCompletionSource<Void>
                NotificationProxySetup.configure(context, enabled, completionSource)
            }
            else -> {
                val store = target as AppPreferencesStore
                val bundle = payload as ShortcutsBundleV2
                val clearAll = flag

                // These snapshots must be read before the deletes below, because the merge copies
                // usage state out of them.
                val existingGroups = store.database.groupDao().getAll()
                val existingShortcuts = store.database.shortcutDao().getAll()
                // Clusters whose ping is Int.MAX_VALUE are left out of the snapshot, so a matching
                // bundle cluster keeps its own ping.
                val existingClusters = store.database.clusterDao().getAll()
                    .filter { it.ping != Int.MAX_VALUE }

                // Only clearAll empties the cluster table. Otherwise old clusters survive, and any
                // that are absent from the bundle stay stored.
                if (clearAll) {
                    store.database.joinDao().deleteAll()
                    store.database.clusterDao().deleteAll()
                    store.database.shortcutDao().deleteAll()
                    store.database.groupDao().deleteAll()
                } else {
                    store.database.joinDao().deleteAll()
                    store.database.shortcutDao().deleteAll()
                    store.database.groupDao().deleteAll()
                }

                // Fresh rows keep the usage state of the rows they replace.
                val groups = bundle.groups.map { group ->
                    existingGroups.firstOrNull { it.id == group.id }?.let {
                        group.copy(
                            activationCount = it.activationCount,
                            activatedAt = it.activatedAt,
                            deactivatedAt = it.deactivatedAt,
                            lastSelectedShortcutId = it.lastSelectedShortcutId,
                        )
                    } ?: group
                }
                val shortcuts = bundle.shortcuts.map { shortcut ->
                    existingShortcuts.firstOrNull { it.id == shortcut.id }?.let {
                        shortcut.copy(
                            activationCount = it.activationCount,
                            activatedAt = it.activatedAt,
                            lastSelectedClusterId = it.lastSelectedClusterId,
                            lastSelectedClusterProtocol = it.lastSelectedClusterProtocol,
                        )
                    } ?: shortcut
                }
                // Clusters are matched by hostName instead of id, and only ping is carried over.
                // For example, a stored ping of 40 for a matching host replaces the bundle's ping.
                val clusters = bundle.clusters.map { cluster ->
                    existingClusters.firstOrNull { it.hostName == cluster.hostName }?.let {
                        cluster.copy(ping = it.ping)
                    } ?: cluster
                }
                val joins = bundle.shortcutClusterJoins

                // Joins are inserted last, after the groups, shortcuts and clusters.
                store.database.groupDao().insertAll(groups)
                store.database.shortcutDao().insertAll(shortcuts)
                for (cluster in clusters) {
                    // When clearAll is false, a surviving cluster makes insert return -1. The
                    // update then overwrites that row with the bundle values and the merged ping.
                    val clusterDao = store.database.clusterDao()
                    // Insert reports -1 when the row already exists; update it instead.
                    if (clusterDao.insert(cluster) == -1L) {
                        clusterDao.update(cluster)
                    }
                }
                store.database.joinDao().insertAll(joins)
            }
        }
    }
}
