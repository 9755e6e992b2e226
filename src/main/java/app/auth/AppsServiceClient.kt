/*
 * Turns app-level request models into gRPC messages for the apps service and exposes each call as
 * an Rx Completable. Both methods build a protobuf message, pass it to requestSingle together with
 * a way to start the call, and drop the response with ignoreElement, so callers see only success
 * or error.
 */
package app.auth

import app.api.model.ReportIssueRequestApiModel
import app.api.model.SettingsRequest
import app.billing.AppsServiceGrpc
import app.billing.ConnectionReport
import app.billing.IssueResponse
import app.billing.PingRequest
import app.billing.PingResponse
import io.reactivex.Completable

class AppsServiceClient(
    val stub: AppsServiceGrpc.AppsServiceStub
) : CompletableCalls {

    override fun sendSettingsRequest(request: SettingsRequest): Completable {
        // A PingRequest with no fields set is sent, and none of the SettingsRequest values are
        // copied into it.
        val gRequest = PingRequest.newBuilder().build()
        return requestSingle<PingRequest, PingResponse>(gRequest) { message, observer -> stub.ping(message, observer) }
            .ignoreElement()
    }

    override fun sendProfileRequest(request: ReportIssueRequestApiModel): Completable {
        val gRequest = ConnectionReport.newBuilder()
            .setUserFeedback(request.userFeedback)
            .setTimestamp(request.timestamp)
            .setShortcutSlug(request.shortcutSlug)
            .setClientCountryCode(request.countryCode)
            .setLastConnectionError(request.lastError)
            .setServerAddress(request.serverAddress)
            .setNodeId(request.nodeId)
            .setNodeProtocol(request.nodeProtocol)
            .setAccountId(request.accountId)
            .build()
        return requestSingle<ConnectionReport, IssueResponse>(gRequest, IssueReportAdapter(this))
            .ignoreElement()
    }

}
