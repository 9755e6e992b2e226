/*
 * Carries three behaviours, each chosen by what target holds. The two-argument accept treats
 * target as an AppsApiClient and starts the unary SignOut gRPC call, whose response is an
 * EmptyMessage, building the shared descriptor on first use. The one-argument accept treats target
 * as a transport, calls the hint's d() and then passes a DEBUG "Envelope enqueued" message to the
 * logger from the transport's p. run treats target as a hub and hands it to the scope's y.
 */
package app.auth

import io.grpc.MethodDescriptor
import app.billing.AppsServiceGrpc
import app.billing.SignOutRequest
import java.util.Objects
import app.billing.EmptyMessage
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import tm.ScopeCallback
import io.reactivex.functions.BiConsumer

class SignOutCallback(@JvmField val target: Any?) : BiConsumer<Any?, Any?>, ScopeCallback,
    io.sentry.util.g.a_2<Any?> {

    /**
     * The first argument must be a SignOutRequest and the second its StreamObserver; completion
     * arrives later on that observer.
     */
    override fun accept(first: Any?, second: Any?) {
        val client = target as AppsApiClient
        val request = first as SignOutRequest
        val observer = second as StreamObserver<EmptyMessage>
        val stub = client.stub
        val channel = stub.channel
        var method = AppsServiceGrpc.signOutMethod
        // Double-checked lazy init under the class lock, so only one thread builds and stores the
        // SignOut descriptor.
        if (method == null) {
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.signOutMethod
                if (method == null) {
                    val builder = MethodDescriptor.newBuilder<SignOutRequest, EmptyMessage>()
                    builder.type = MethodDescriptor.MethodType.UNARY
                    builder.fullMethodName =
                        MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "SignOut")
                    builder.sampledToLocalTracing = true
                    // Default instances are the prototypes the marshallers use to parse each
                    // message type.
                    val requestPrototype = SignOutRequest.getDefaultInstance()
                    val registry = ProtoLiteUtils.globalRegistry
                    builder.requestMarshaller = ProtoLiteUtils.MessageMarshaller(requestPrototype)
                    val responsePrototype = EmptyMessage.getDefaultInstance()
                    builder.responseMarshaller = ProtoLiteUtils.MessageMarshaller(responsePrototype)
                    method = builder.build()
                    AppsServiceGrpc.signOutMethod = method
                }
            }
        }
        // The stub's call options apply to this call.
        ClientCalls.asyncUnaryCall(channel.newCall(method, stub.callOptions), request, observer)
    }

    override fun accept(value: Any?) {
        val transport = target as io.sentry.transport.b_2
        val hint = value as io.sentry.hints.g
        Objects.requireNonNull(transport)
        // d() runs before the debug message, so the message is logged only after d() returns.
        hint.d()
        transport.p.getLogger().c(io.sentry.v_2.DEBUG, "Envelope enqueued")
    }

    /**
     * Both casts run on entry; a target of another type throws ClassCastException before scope.y
     * is reached.
     */
    override fun run(scope: io.sentry.e_2) {
        val hub = target as io.sentry.d0_2
        Objects.requireNonNull(hub)
        scope.y(hub)
    }
}
