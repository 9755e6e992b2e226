/*
 * Picks an action by kind: cancel a Job, or save a DnsMode's entries to preferences as one string.
 */
package work.constraints

import app.main.DnsMode
import coroutines.Job

class TaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as Job).cancel(null)
            else -> {
                val target = target as DnsMode
                // Holds the entries' lock through joining and committing; commit writes
                // synchronously.
                synchronized(target.entries) {
                    // Every entry is stored followed by the separator, including the last one.
                    target.preferences.edit().putString(target.key, target.entries.joinToString(separator = "") { it + target.separator }).commit()
                }
            }
        }
    }
}
