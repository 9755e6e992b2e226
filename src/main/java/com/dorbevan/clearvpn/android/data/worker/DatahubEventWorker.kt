/*
 * WorkManager job that passes a string payload from its input to the injected Tracker and maps the
 * returned state to the work result.
 */
package com.dorbevan.clearvpn.android.data.worker

import app.analytics.Tracker
import app.analytics.TrackerState
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DatahubEventWorker(context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {

    private val datahubService: Tracker by inject()

    override fun doWork(): Result {
        // A missing payload fails at once without sending, EmptyState asks WorkManager to retry,
        // and IdleState fails for good.
        return when (
        datahubService.sendEvent(
            inputData.getString("KEY_PARAM_PAYLOAD") ?: return Result.failure()
        )
    ) {
        TrackerState.ActiveState -> Result.success()
        is TrackerState.EmptyState -> Result.retry()
        TrackerState.IdleState -> Result.failure()
    }
    }
}
