package app.auth

import app.api.model.ReportIssueRequestApiModel
import app.api.model.SettingsRequest
import io.reactivex.Completable

/**
 * Backend calls whose answer carries nothing: only completion or the error reaches the caller.
 */
interface CompletableCalls {
    /** Pings the backend. */
    fun sendSettingsRequest(request: SettingsRequest): Completable

    /** The same ping under the name ConnectionAnalyticsReporter calls. */
    fun ping(): Completable = sendSettingsRequest(SettingsRequest())

    /** Sends the user's connection issue report. */
    fun sendProfileRequest(request: ReportIssueRequestApiModel): Completable
}
