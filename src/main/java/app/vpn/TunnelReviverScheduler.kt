/*
 * Enqueues TunnelReviverWorker through WorkScheduler, configured by a FailedGroupSetter made from
 * the shortcut.
 */
package app.vpn

import app.work.FailedGroupSetter
import app.work.WorkScheduler
import com.dorbevan.clearvpn.android.data.worker.TunnelReviverWorker

/**
 * Schedules [TunnelReviverWorker] for a shortcut through the [workerComposer].
 */
class TunnelReviverScheduler(
    val workerComposer: WorkScheduler,
) {

    fun scheduleRevive(shortcut: ShortcutConnectionBundle) {
        // Every call passes the same key, KEY_REVIVE_TUNNEL, whatever the shortcut.
        workerComposer.enqueueWork(
            "KEY_REVIVE_TUNNEL",
            TunnelReviverWorker::class.java,
            configure = FailedGroupSetter(shortcut),
        )
    }
}
