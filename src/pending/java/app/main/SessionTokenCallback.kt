package app.main

import app.auth.ApiClient
import app.billing.AppsServiceGrpc
import app.billing.EmptyMessage
import app.billing.PermanentTokenResponse
import app.model.NavigationTarget
import app.vpn.FeatureRepository
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Objects

/**
 * One adapter for several callback interfaces; each method casts owner to the type its own call
 * expects.
 */
class SessionTokenCallback(val owner: Any) :
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    io.reactivex.functions.BiConsumer<Any?, Any?>,
    io.reactivex.MaybeOnSubscribe<Any?>,
    io.reactivex.functions.Predicate<Any?>,
    io.reactivex.functions.Function<Any?, Any?>,
    jb.a_2.a_3<Any?> {
    override fun a(o1: Any?, o2: Any?) {
        val apiClient = owner as app.auth.ApiClient
        val request = o1 as EmptyMessage
        val observer = o2 as io.grpc.stub.StreamObserver<*>
        val stub = apiClient.stub
        val channel = stub.a
        // The method descriptor is built lazily and cached on AppsServiceGrpc. The second read
        // inside the lock stops two threads from both building it.
        val methodDescriptor = AppsServiceGrpc.groupMethod
            ?: synchronized(AppsServiceGrpc::class.java) {
                AppsServiceGrpc.groupMethod ?: io.grpc.MethodDescriptor
                    .c<EmptyMessage, PermanentTokenResponse>()
                    .apply {
                        c = io.grpc.MethodDescriptor.c_2.UNARY
                        d = io.grpc.MethodDescriptor.a(
                            "clearvpn.apps.AppsService",
                            "GeneratePermanentTokenFromSession",
                        )
                        a = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(EmptyMessage.getDefaultInstance())
                        b = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(PermanentTokenResponse.getDefaultInstance())
                        // e is set to true in every descriptor built this way.
                        e = true
                    }.a()
                    .also { AppsServiceGrpc.groupMethod = it }
            }
        io.grpc.stub.ClientCalls.a(channel.r(methodDescriptor, stub.b), request, observer)
    }

    override fun apply(o1: Any?): NavigationTarget? {
        val mapper = owner as (Any?) -> Any?
        return mapper(o1) as NavigationTarget?
    }

    override fun b(i: io.reactivex.MaybeEmitter<Any?>) {
        val repository = owner as FeatureRepository
        val config = repository.cache.getPaywallConfig()
        val emitter = i as em.c_2.a_2<Any?>
        // A cached paywall config is emitted as a value; with no config the emitter only
        // completes.
        if (config != null) emitter.b(config) else emitter.a()
    }

    override fun c(provider: jb.b_2<Any?>) {
        val listener = owner as db.c_2
        // Locking on the listener keeps storing o and calling a() together, out of step with other
        // code that locks the same listener.
        synchronized(listener) {
            val value = provider.get() as da.a_2?
            listener.o = value
            value?.a()
        }
    }

    override fun d(result: Any?) {
        val messaging = owner as FirebaseMessaging
        val message = result as c6.a_2?
        Objects.requireNonNull(messaging)
        // A null message is skipped; no log entry is written and f() is not called.
        if (message != null) {
            CloudMessageLogger.logReceived(message.n)
            messaging.f()
        }
    }

    override fun test(o1: Any?): Boolean {
        val function = owner as (Any?) -> Any?
        return function(o1) as Boolean
    }
}
