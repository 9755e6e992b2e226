/*
 * Sends the PickAllShortcutsV4 unary gRPC call for a ShortcutsClient and creates the shared method
 * descriptor on first use. Through e, it also copies what scope.s() returns into a Ref. Each path
 * casts owner to a different type, so an instance serves only one of them.
 */
package app.auth

import app.billing.AppsServiceGrpc
import app.billing.FilterConfig
import app.billing.ShortcutsResponse

class ShortcutsCaller(
    val owner: Any
) : io.reactivex.functions.BiConsumer<Any?, Any?>, tm.l3_2 {

    @Suppress("UNCHECKED_CAST")
    override fun accept(
        t1: Any?,
        t2: Any?
    ) {
        val client = owner as ShortcutsClient
        val request = t1 as FilterConfig?
        val responseObserver = t2 as io.grpc.stub.StreamObserver<ShortcutsResponse>?
        val stub = client.callContext
        val channel = stub.a
        // The method descriptor is built once and shared through the service class
        var method = AppsServiceGrpc.pickAllShortcutsV4Method
        if (method == null) {
            // The field is read again under the class lock, so two threads that both saw null
            // build only one descriptor, and the second thread reuses the first one's.
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.pickAllShortcutsV4Method
                if (method == null) {
                    val builder = io.grpc.MethodDescriptor.c<FilterConfig, ShortcutsResponse>()
                    builder.c = io.grpc.MethodDescriptor.c_2.UNARY
                    builder.d = io.grpc.MethodDescriptor.a("clearvpn.apps.AppsService", "PickAllShortcutsV4")
                    builder.e = true
                    builder.a = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(FilterConfig.getDefaultInstance())
                    builder.b = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(ShortcutsResponse.getDefaultInstance())
                    method = builder.a()
                    AppsServiceGrpc.pickAllShortcutsV4Method = method
                }
            }
        }
        io.grpc.stub.ClientCalls.a(channel.r(method, stub.b), request, responseObserver)
    }

    @Suppress("UNCHECKED_CAST")
    override fun e(scope: io.sentry.e_2) {
        val crumbs = owner as kotlin.jvm.internal.Ref<Any?>
        // ArrayList makes a copy, so later changes to what scope.s() returned do not show in the
        // Ref.
        crumbs.n = ArrayList(scope.s())
    }
}
