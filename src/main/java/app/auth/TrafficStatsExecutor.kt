/*
 * Thread pool with no core threads and a 20-second keep-alive, so idle workers exit. Every task
 * runs with the thread stats tag set before it starts and cleared after it ends.
 */
package app.auth

import android.net.TrafficStats
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A thread pool that tags the traffic of its workers with [statsTag] via [TrafficStats].
 */
class TrafficStatsExecutor(
    workQueue: BlockingQueue<Runnable?>,
    threadFactory: ThreadFactory
) :
    ThreadPoolExecutor(
        0,
        Int.MAX_VALUE,
        20,
        TimeUnit.SECONDS,
        workQueue,
        threadFactory
    ) {
    val statsTag = 4093

    override fun beforeExecute(thread: Thread?, runnable: Runnable?) {
        // The tag is set before the task runs so sockets the task opens are counted under it.
        // afterExecute clears it so a reused worker does not keep it.
        TrafficStats.setThreadStatsTag(statsTag)
        super.beforeExecute(thread, runnable)
    }

    override fun afterExecute(runnable: Runnable?, e: Throwable?) {
        TrafficStats.clearThreadStatsTag()
        super.afterExecute(runnable, e)
    }
}
