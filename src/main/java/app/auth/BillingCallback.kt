/*
 * Adapts one owner object to four callback interfaces by casting owner to whatever type the
 * invoked callback needs: a gRPC client for the renew call, a one-argument function for apply, an
 * AppUpdateController for activity results, and a Purchase for consume responses. An instance
 * therefore works only through the interface that matches its owner; any other call throws
 * ClassCastException. The renew call builds a shared method descriptor on first use and caches it,
 * while the other callbacks forward to analytics or the debug log.
 */
package app.auth

import android.app.Activity
import app.analytics.AppEvent
import app.billing.AppsServiceGrpc
import app.billing.RenewSubscriptionRequest
import app.billing.EmptyResponse2 as RenewSubscriptionResponse
import app.auth.AccountApiClient as AppsGrpcClient
import app.onboarding.AppUpdateController
import app.support.logDebug
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class BillingCallback(val owner: Any) :
    io.reactivex.functions.BiConsumer<Any?, Any?>,
    io.reactivex.functions.Function<Any?, Any?>,
    androidx.activity.result.ActivityResultCallback<Any?>,
    com.android.billingclient.api.ConsumeResponseListener {

    // Sends a RenewSubscription unary call; the method descriptor is built once and cached.
    override fun accept(request: Any?, responseObserver: Any?) {
        val client = owner as AppsGrpcClient
        val renewRequest = request as RenewSubscriptionRequest
        val observer = responseObserver as io.grpc.stub.StreamObserver<RenewSubscriptionResponse>
        val stub = client.stub
        val channel = stub.channel
        // Double-checked lookup: the cached descriptor is first read without a lock, then read
        // again under the class lock, because another thread may have built it while this one
        // waited.
        var method = AppsServiceGrpc.renewSubscriptionMethod
        if (method == null) {
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.renewSubscriptionMethod
                if (method == null) {
                    val builder = io.grpc.MethodDescriptor.newBuilder<RenewSubscriptionRequest, RenewSubscriptionResponse>()
                    builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                    builder.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "RenewSubscription"))
                    builder.setSampledToLocalTracing(true)
                    val requestPrototype = RenewSubscriptionRequest.getDefaultInstance()
                    // The default instances act as protobuf-lite prototypes, so the request can be
                    // serialized and the response parsed.
                    builder.setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(requestPrototype))
                    val responsePrototype = RenewSubscriptionResponse.getDefaultInstance()
                    builder.setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(responsePrototype))
                    method = builder.build()
                    AppsServiceGrpc.renewSubscriptionMethod = method
                }
            }
        }
        // The call is asynchronous, so the response or error reaches observer rather than being
        // returned from this method.
        io.grpc.stub.ClientCalls.asyncUnaryCall(channel.newCall(method, stub.callOptions), renewRequest, observer)
    }

    override fun apply(t: Any): Any? {
        val function = owner as Function1<Any?, Any?>
        // Throws ClassCastException if the function returns anything other than a String.
        return function.invoke(t) as String
    }

    override fun onActivityResult(result: Any?) {
        val responseApi = owner as AppUpdateController
        val activityResult = result as androidx.activity.result.ActivityResult

        when (activityResult.resultCode) {
            Activity.RESULT_OK -> responseApi.analyticsPipe.send(AppEvent.Resumed) // Success.
            Activity.RESULT_CANCELED -> responseApi.analyticsPipe.send(AppEvent.Paused)
            else -> {
                // Result codes other than OK and CANCELED are reported as a failed step only for
                // Play Store installs; for other installs nothing is sent.
                if (responseApi.isInstalledFromPlayStore(responseApi.context)) {
                    responseApi.analyticsPipe.send(AppEvent.StepFailed("activityResult", null))
                }
            }
        }
    }

    override fun onConsumeResponse(billingResult: BillingResult, str: String) {
        val purchase = owner as Purchase
        // The consume result is only logged; nothing here reacts to a failure.
        logDebug("BillingService -> Consumed $purchase -> result : $billingResult, str : $str")
    }
}
