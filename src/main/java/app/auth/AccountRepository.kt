/*
 * Adapts account calls from the API model layer to the gRPC AppsService stub. Each method builds a
 * protobuf request and hands it to retriedCall.request, together with a lambda that invokes the
 * matching stub method. The reply is then mapped into an API model through toAccount.
 */
package app.auth

import app.api.model.AccountRequest
import app.billing.AppsServiceGrpc
import app.billing.Session as FixedAccountServersResponse
import app.billing.PaymentDataOptions as GetProfileRequest
import app.billing.PaymentDataOptions
import app.billing.StoreReceipt
import app.billing.UserProfileResponse
import app.api.model.GetProfileResponseApiModel
import app.api.model.RestoreAccountByPurchaseRequestApiModel
import app.api.model.RestoreAccountByStoreReceiptResponseApiModel
import app.api.model.toAccount
import io.reactivex.Single

internal class AccountRepository(
    val retriedCall: RemoteCallHandler,
    val stub: AppsServiceGrpc.AppsServiceStub
) : ServiceClient {

    /**
     * The request argument is not read: an empty PaymentDataOptions message is sent, and only the
     * reply's profile is kept.
     */
    override fun fetchAccount(request: AccountRequest): Single<GetProfileResponseApiModel> {
        return retriedCall.request<PaymentDataOptions, UserProfileResponse>(
            GetProfileRequest.newBuilder().build(),
            { message, observer -> stub.getProfile(message, observer) })
            .map { response -> GetProfileResponseApiModel(response.profile.toAccount()) }
    }

    /**
     * Sends the receipt from the request to stub.restoreAccount and emits the tokens, guest id and
     * converted profile taken from the Session reply.
     */
    override fun fetchDevices(request: RestoreAccountByPurchaseRequestApiModel): Single<RestoreAccountByStoreReceiptResponseApiModel> {
        return retriedCall.request<StoreReceipt, FixedAccountServersResponse>(
            StoreReceipt.newBuilder().setStoreReceipt(request.receipt).build(),
            { message, observer -> stub.restoreAccount(message, observer) })
            .map {
                RestoreAccountByStoreReceiptResponseApiModel(
                    accessToken = it.accessToken,
                    refreshToken = it.refreshToken,
                    guestId = it.guestId,
                    profile = it.profile.toAccount()
                )
            }
    }
}
