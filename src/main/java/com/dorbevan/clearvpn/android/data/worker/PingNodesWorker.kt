/*
 * WorkManager job that passes three optional input flags to requestConnection on the injected
 * MainViewModel and blocks until the returned completable ends.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.vpn.MainViewModel

class PingNodesWorker(context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {

    private val nodeService: MainViewModel by inject()

    override fun doWork() = try {
        // An absent flag becomes false, while a non-Boolean value throws on the cast and the catch
        // turns that into failure.
        val isForced = inputData.keyValueMap.get("KEY_IS_FORCED") as Boolean? ?: false
        val omitPinged = inputData.keyValueMap.get("KEY_OMIT_PINGED") as Boolean? ?: false
        val isSecondary = inputData.keyValueMap.get("KEY_IS_SECONDARY") as Boolean? ?: false
        // The lambda lets the ping stop early once the worker is cancelled
        nodeService.requestConnection(isForced, omitPinged, isSecondary) {
            isStopped
        }.blockingAwait()
        Result.success()
    } catch (e: Throwable) {
        Result.failure()
    }
}
