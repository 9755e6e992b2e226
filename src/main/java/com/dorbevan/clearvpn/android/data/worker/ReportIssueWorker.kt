/*
 * WorkManager job that builds a ReportIssueRequest from seven input values, hands it to
 * startConnection on the injected MainViewModel and blocks until the returned completable ends.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.model.ReportIssueRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.vpn.MainViewModel

class ReportIssueWorker(context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {

    private val nodeService: MainViewModel by inject()

    override fun doWork() = try {
        // A missing string becomes empty and a missing timestamp becomes 0L, so no missing field
        // stops the request from being built; a value of the wrong type under a key throws on the
        // cast and the work fails without retry.
        nodeService.startConnection(
            ReportIssueRequest(
                groupSlug = inputData.keyValueMap.get("KEY_GROUP_SLUG") as String? ?: "",
                shortcutSlug = inputData.keyValueMap.get("KEY_SHORTCUT_SLUG") as String? ?: "",
                userFeedback = inputData.keyValueMap.get("KEY_FEEDBACK") as String? ?: "",
                nodeId = inputData.keyValueMap.get("KEY_NODE_ID") as String? ?: "",
                nodeAddress = inputData.keyValueMap.get("KEY_NODE_ADDRESS") as String? ?: "",
                nodeProtocol = inputData.keyValueMap.get("KEY_NODE_PROTOCOL") as String? ?: "",
                timestamp = inputData.keyValueMap.get("KEY_TIMESTAMP") as Long? ?: 0L
            )
        ).blockingAwait()
        Result.success()
    } catch (e: Throwable) {
        Result.failure()
    }

}
