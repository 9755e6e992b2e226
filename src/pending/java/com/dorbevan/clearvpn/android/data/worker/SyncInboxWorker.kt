/*
 * Runs the inbox sync as a WorkManager job and blocks its background thread on the repository's
 * completable until it finishes. Any throwable becomes Result.failure, which WorkManager does not
 * retry.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import core.MessagingRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import requests.RequestParams

class SyncInboxWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params), KoinComponent {

    private val syncService: MessagingRepository by inject()

    override fun doWork(): Result =
        try {
            val token = RequestParams()
            syncService
                .syncInbox(token)
                .blockingAwait()
            Result.success()
        } catch (t: Throwable) {
            Result.failure()
        }
}
