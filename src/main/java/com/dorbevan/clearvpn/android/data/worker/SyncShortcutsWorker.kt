/*
 * WorkManager job that wraps an optional "KEY_IS_FORCED" flag in a PickAllShortcutsRequest, passes
 * it to updateProfile on the injected MainViewModel and blocks until the returned completable
 * ends.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.vpn.MainViewModel
import app.work.PickAllShortcutsRequest

class SyncShortcutsWorker(context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {

    private val nodeService: MainViewModel by inject()

    override fun doWork() = try {
        nodeService.updateProfile(
            PickAllShortcutsRequest(
                inputData.keyValueMap.get("KEY_IS_FORCED") as Boolean? ?: false
            )
        ).blockingAwait()
        Result.success()
    } catch (e: Throwable) {
        Result.failure()
    }

}
