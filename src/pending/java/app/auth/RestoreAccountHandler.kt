/*
 * Plays two roles through target. As a BiConsumer it takes an AppsServiceClient, a store-receipt
 * restore request and a response observer, and starts the unary restore call on the client's stub
 * channel, which matches the delegate shape requestSingle expects. As a scope callback, target is
 * a Ref whose value is set from the scope's name, or to null.
 */
package app.auth

import io.grpc.MethodDescriptor as r0_2
import io.sentry.e_2
import io.grpc.stub.ClientCalls as d_2
import io.grpc.stub.StreamObserver as f_2
import app.billing.AppsServiceGrpc
import proto.RestoreAccountByStoreReceiptRequest
import proto.RestoreAccountByStoreReceiptResponse
import tm.l3_2
import io.reactivex.functions.BiConsumer as b_2

/**
 * Sends the restore-account-by-store-receipt call for the client in [target],
 * or updates the screen name holder in [target] from a scope.
 */
class RestoreAccountHandler(
    @JvmField val target: Any?,
) : b_2<Any?, Any?>, l3_2 {

    override fun accept(request: Any?, observer: Any?) {
        val client = target as AppsServiceClient
        val storeReceiptRequest = request as RestoreAccountByStoreReceiptRequest
        @Suppress("UNCHECKED_CAST")
        val responseObserver = observer as f_2<RestoreAccountByStoreReceiptResponse>
        val stub = client.stub
        val channel = stub.a
        var method = AppsServiceGrpc.restoreAccountByStoreReceiptMethod
        // The check is made twice. The first check skips the lock once the descriptor is cached,
        // and the second, under the class lock, keeps two threads from each building and storing a
        // descriptor.
        if (method == null) {
            // The method descriptor is built once and cached on the service class.
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.restoreAccountByStoreReceiptMethod
                if (method == null) {
                    // The descriptor is marked unary and named from the service and method
                    // strings, with marshallers made from the protobuf default instances.
                    val builder = r0_2.c<RestoreAccountByStoreReceiptRequest, RestoreAccountByStoreReceiptResponse>()
                    builder.c = r0_2.c_2.UNARY
                    builder.d = r0_2.a("clearvpn.apps.AppsService", "RestoreAccountByStoreReceipt")
                    builder.e = true
                    builder.a = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(RestoreAccountByStoreReceiptRequest.getDefaultInstance())
                    builder.b = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(RestoreAccountByStoreReceiptResponse.getDefaultInstance())
                    method = builder.a()
                    AppsServiceGrpc.restoreAccountByStoreReceiptMethod = method
                }
            }
        }
        // The call starts with the stub's channel, the cached descriptor and stub.b, and replies
        // and errors reach responseObserver.
        d_2.a(channel.r(method, stub.b), storeReceiptRequest, responseObserver)
    }

    override fun e(scope: e_2) {
        @Suppress("UNCHECKED_CAST")
        val screen = target as kotlin.jvm.internal.Ref<String?>
        // A null name clears the stored value instead of keeping the old one.
        val name = scope.E()
        screen.n = if (name != null) kotlin.text.x_2.V(name, '.', name) else null
    }
}
