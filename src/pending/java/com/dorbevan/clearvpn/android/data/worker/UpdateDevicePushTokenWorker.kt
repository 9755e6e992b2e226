/*
 * Runs the push-token update as a WorkManager job and waits on the repository's completable from
 * the worker's background thread. Any throwable, including an error from the update itself,
 * becomes Result.failure, which WorkManager does not retry.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import core.MessagingRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import requests.RequestParams

class UpdateDevicePushTokenWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params), KoinComponent {

    private val pushTokenService: MessagingRepository by inject()

    override fun doWork(): Result =
        try {
            val token = RequestParams()
            pushTokenService
                .updatePushToken(token)
                .blockingAwait()
            Result.success()
        } catch (t: Throwable) {
            Result.failure()
        }
}
