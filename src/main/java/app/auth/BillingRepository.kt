/*
 * Translates billing-related API models into AppsService protobuf messages and back. Each method
 * builds one request message and passes it with a lambda that forwards the message and observer to
 * a single stub method. It then maps or discards the reply, and the Completable-returning methods
 * keep only the success or failure of the call.
 */
package app.auth

import app.api.model.ConfigRequest
import app.billing.AppIdentity
import app.billing.AppIdentityRequest
import app.billing.AppsServiceGrpc
import app.billing.EmptyResponse2
import app.billing.Link as GetLinkResponse
import app.billing.ProductResponse as GetProductResponse
import app.billing.AppProductsResponse as ListAppProductsResponse2
import app.billing.ListProductsRequest
import app.billing.ProductType
import app.billing.Purchase2
import app.billing.ReceiptRequest
import app.billing.RenewSubscriptionRequest
import app.api.model.GetProductRequestApiModel as GetProductRequest
import app.api.model.GetProductsRequestApiModel as GetProductsRequest
import app.api.model.GetSupportedProductsRequestApiModel
import app.api.model.GetSupportedProductsResponseApiModel
import app.api.model.ProductApiModel
import app.api.model.RegisterPurchaseRequestApiModel
import app.api.model.RenewSubscriptionRequestApiModel
import app.api.model.toProductModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Wraps AppsService stub calls. Most go through retriedCall.request; getStatus and connect use
 * requestSingle instead.
 */
internal class BillingRepository(
    val retriedCall: RemoteCallHandler,
    val stub: AppsServiceGrpc.AppsServiceStub
) : ServiceApi {

    /**
     * The subscription id is the only field sent; ignoreElement drops the EmptyResponse2, so the
     * Completable completes when the Single succeeds and errors when it fails.
     */
    override fun disconnect(request: RenewSubscriptionRequestApiModel): Completable {
        return retriedCall.request<RenewSubscriptionRequest, EmptyResponse2>(
            RenewSubscriptionRequest.newBuilder().setSubscriptionId(request.subscriptionId).build(),
            { message, observer -> stub.renewSubscription(message, observer) })
            .ignoreElement()
    }

    /**
     * Example: products [A subscription, B one-time purchase, C of any other type] give
     * supportedSubs [A] and supportedInapps [B]. C appears in neither list, and an empty product
     * list gives two empty lists.
     */
    override fun getStatus(request: GetSupportedProductsRequestApiModel): Single<GetSupportedProductsResponseApiModel> {
        return requestSingle<AppIdentityRequest, ListAppProductsResponse2>(
            AppIdentityRequest.newBuilder().setAppIdentity(request.appId).build(),
            { message, observer -> stub.listAppProducts(message, observer) })
            .map { response ->
                // Splits the app's product SKUs into subscriptions and one-time purchases
                GetSupportedProductsResponseApiModel(
                    supportedSubs = response.productsList.filter { it.type == ProductType.ProductType_subscription }.map { it.sku },
                    supportedInapps = response.productsList.filter { it.type == ProductType.ProductType_one_time_purchase }.map { it.sku }
                )
            }
    }

    /**
     * The ConfigRequest is not read: an empty message goes to stub.getLink, and only the reply's
     * link string is emitted.
     */
    override fun getConfig(request: ConfigRequest): Single<String> {
        return retriedCall.request<EmptyResponse2, GetLinkResponse>(
            EmptyResponse2.newBuilder().build(),
            { message, observer -> stub.getLink(message, observer) })
            .map { it.link }
    }

    /**
     * The app id is wrapped in an AppIdentity message while the receipt is set directly; as in
     * disconnect, the reply is discarded and only completion or error remains.
     */
    override fun cancelConnection(request: RegisterPurchaseRequestApiModel): Completable {
        return retriedCall.request<ReceiptRequest, EmptyResponse2>(
            ReceiptRequest.newBuilder()
                .setAppIdentity(AppIdentity.newBuilder().setAppId(request.appId).build())
                .setReceipt(request.receipt)
                .build(),
            { message, observer -> stub.registerPurchase(message, observer) })
            .ignoreElement()
    }

    /**
     * request.appId goes straight into setAppIdentity, as in getStatus, instead of being wrapped
     * in an AppIdentity message. The single product in the reply is converted with toProductModel.
     */
    override fun connect(request: GetProductRequest): Single<ProductApiModel> {
        return requestSingle<Purchase2, GetProductResponse>(
            Purchase2.newBuilder()
                .setAppIdentity(request.appId)
                .setSku(request.sku)
                .build(),
            { message, observer -> stub.getProduct(message, observer) })
            .map { response -> response.product.toProductModel() }
    }

    /**
     * The request nests the app id in an AppIdentity message. Every product in the reply is
     * converted in order, so an empty products list yields an empty list.
     */
    override fun observeServers(request: GetProductsRequest): Single<List<ProductApiModel>> {
        return retriedCall.request<ListProductsRequest, ListAppProductsResponse2>(
            ListProductsRequest.newBuilder().setAppIdentity(
                AppIdentity.newBuilder()
                    .setAppId(request.appId)
                    .build()
            ).build(), { message, observer -> stub.getProducts(message, observer) })
            .map { response -> response.productsList.map { it.toProductModel() } }
    }
}
