/*
 * Acts as a BiFunction when target is a two-argument function and as a BiConsumer when target is
 * an ApiClient; accept ignores kind. accept builds the LoginByPermanentToken method descriptor
 * once, caches it in AppsServiceGrpc.settingsMethod, then hands it to io.grpc ClientCalls with the
 * request and observer.
 */
package app.vpn

import app.auth.ApiClient
import app.billing.AppsServiceGrpc
import app.billing.AuthTokens2
import app.billing.PermTokenRequest
import app.model.PreparedOfferBundle

// Wraps two-argument functions and issues the LoginByPermanentToken call; [kind] picks the wrapped function's result type.
class LoginTokenHandler(private val target: Any, private val kind: Int) : io.reactivex.functions.BiConsumer<Any?, Any?>, io.reactivex.functions.BiFunction<Any?, Any?, Any> {

    override fun apply(t1: Any, t2: Any): Any {
        return when (kind) {
            0 -> (target as (Any?, Any?) -> Boolean)(t1, t2)
            else -> (target as (Any?, Any?) -> PreparedOfferBundle)(t1, t2)
        }
    }

    /**
     * target must be an ApiClient and t1 a PermTokenRequest. t2 must be a StreamObserver, and
     * other types fail these casts with ClassCastException.
     */
    override fun accept(t1: Any?, t2: Any?) {
        val api = target as ApiClient
        val credentials = t1 as PermTokenRequest
        val authObserver = t2 as io.grpc.stub.StreamObserver<AuthTokens2>
        val stub = api.stub
        val socket = stub.a
        var rpc = AppsServiceGrpc.settingsMethod
        // The unlocked read skips the lock once the descriptor exists. The second read under the
        // class lock stops two threads from each building one.
        if (rpc == null) {
            synchronized(AppsServiceGrpc::class.java) {
                rpc = AppsServiceGrpc.settingsMethod
                if (rpc == null) {
                    val builder = io.grpc.MethodDescriptor.c<PermTokenRequest, AuthTokens2>()
                    builder.c = io.grpc.MethodDescriptor.c_2.UNARY
                    builder.d = io.grpc.MethodDescriptor.a("clearvpn.apps.AppsService", "LoginByPermanentToken")
                    builder.e = true

                    // The request and response sides are each built from their message type's
                    // default instance.
                    builder.a = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(PermTokenRequest.getDefaultValue())
                    builder.b = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(AuthTokens2.getDefaultValue())

                    // The descriptor is stored in the shared field, so later calls on any instance
                    // reuse it instead of rebuilding.
                    val built = builder.a()
                    AppsServiceGrpc.settingsMethod = built
                    rpc = built
                }
            }
        }

        io.grpc.stub.ClientCalls.a(socket.r(rpc, stub.b), credentials, authObserver)
    }
}
