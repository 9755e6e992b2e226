/*
 * WorkManager job that calls disconnect on the injected BillingBackend and blocks until the
 * returned completable ends.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.vpn.BillingBackend

class SyncProductsWorker(context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {

    private val storeService: BillingBackend by inject()

    override fun doWork() = try {
        storeService.disconnect().blockingAwait()
        Result.success()
    } catch (e: Throwable) {
        Result.failure()
    }
}
