/*
 * WorkManager job that passes an optional "KEY_IS_FORCED" flag to updateAutoConnect on the
 * injected SubscriptionSettings and blocks until the returned completable ends.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.vpn.SubscriptionSettings

class SyncProfileWorker(context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {

    private val profileService: SubscriptionSettings by inject()

    override fun doWork() = try {
        // An absent flag means false, and a non-Boolean value throws, which ends the work as
        // failure.
        val isForced = inputData.keyValueMap.get("KEY_IS_FORCED") as Boolean? ?: false
        profileService.updateAutoConnect(isForced).blockingAwait()
        Result.success()
    } catch (e: Throwable) {
        Result.failure()
    }
}
