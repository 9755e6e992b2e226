package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import domain.NodeService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Worker for probing the nodes.
 *
 * @param context The context the worker runs in.
 * @param params Parameters which provide information on how to run the work.
 */
class ProbeNodesWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params), KoinComponent {

    // Lazy loading of nodeService from Koin
    private val nodeService: NodeService by lazy { get() }

    /**
     * Runs on a background thread supplied by WorkManager, so the blocking probe call is allowed
     * here.
     */
    override fun doWork(): Result {
        // Catching Throwable also covers errors from resolving nodeService lazily on first use.
        return try {
            // Log before starting the probing process
            logd("Node probation started")
            // Probe the nodes
            nodeService.nodeProbes().probe()
            // Log after the probing process is done
            logd("Node probation ended")

            Result.success() // Indicate that the work was successful
        } catch (e: Throwable) {
            // Log if the probing process fails
            logd("Node probation ended", e)

            // Failure stops this run without a retry; returning retry would reschedule it instead.
            Result.failure() // Indicate that the work failed
        }
    }
}
