package app.auth

import app.billing.AccountDeletionRequest
import app.billing.AccountDeletionResponse
import app.billing.AppsServiceGrpc
import app.functions.TriFunction
import app.support.logDebug
import app.vpn.BillingService
import com.android.billingclient.api.Purchase

/**
 * One adapter for several callback interfaces; each override casts owner to a different type, so
 * it must be built with the owner that override expects.
 */
class SupportListCallback(val owner: Any) :
    io.reactivex.functions.BiConsumer<Any?, Any?>,
    a4.h_2,
    io.reactivex.functions.Function3<Any?, Any?, Any?, Any?>,
    tm.l3_2 {

    // Sends an AccountDeletion unary call; the method descriptor is built once and cached.
    override fun a(request: Any?, responseObserver: Any?) {
        val client = owner as AccountGrpcClient
        val deletionRequest = request as AccountDeletionRequest
        val observer = responseObserver as io.grpc.stub.StreamObserver<AccountDeletionResponse>
        val stub = client.stub
        val channel = stub.a
        var method = AppsServiceGrpc.accountDeletionMethod
        // Double-checked lazy init: the unlocked read skips the lock once cached, and the read
        // inside the lock stops two threads from building it twice.
        if (method == null) {
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.accountDeletionMethod
                if (method == null) {
                    val builder = io.grpc.MethodDescriptor.c<AccountDeletionRequest, AccountDeletionResponse>()
                    builder.c = io.grpc.MethodDescriptor.c_2.UNARY
                    builder.d = io.grpc.MethodDescriptor.a("clearvpn.apps.AppsService", "AccountDeletion")
                    // Set the same way as the other AppsService descriptors built here.
                    builder.e = true
                    val requestPrototype = AccountDeletionRequest.getDefaultInstance()
                    builder.a = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(requestPrototype)
                    val responsePrototype = AccountDeletionResponse.getDefaultInstance()
                    builder.b = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(responsePrototype)
                    method = builder.a()
                    AppsServiceGrpc.accountDeletionMethod = method
                }
            }
        }
        // Binds the cached descriptor to the channel with the stub's call options, then runs it as
        // a unary call that reports to observer.
        io.grpc.stub.ClientCalls.a(channel.r(method, stub.b), deletionRequest, observer)
    }

    override fun f(first: Any?, second: Any?, third: Any?): Any? {
        val function = owner as TriFunction<Any?, Any?, Any?, Any?>
        // Casts to List, so a function returning anything else throws ClassCastException here.
        return function.invoke(first, second, third) as List<*>
    }

    override fun onQueryPurchasesResponse(billingResult: com.android.billingclient.api.c_2, purchaseList: List<Purchase>) {
        val billingService = owner as BillingService
        // Response code 0 is success; any other code publishes an empty list, so subscribers
        // always get a value.
        if (billingResult.a == 0) {
            billingService.purchasesSubjectIaps.c(purchaseList)
        } else {
            logDebug("BillingService -> queryPurchasesAsync[INAPP] failed ${billingResult.b}")
            billingService.purchasesSubjectIaps.c(emptyList<Purchase>())
        }
    }

    override fun e(scope: io.sentry.e_2) {
        val hub = owner as io.sentry.d0_2
        // Applies a value built from the hub and this same scope back onto the scope.
        scope.F(tm.n5_2(hub, scope))
    }
}
