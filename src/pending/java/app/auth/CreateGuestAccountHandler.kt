/*
 * Carries three behaviours, each chosen by what target holds. The two-argument accept treats
 * target as an AppsApiClient and starts the unary CreateGuestAccount gRPC call, building the
 * shared descriptor on first use under the class lock. The one-argument accept treats target as an
 * EnvelopeSender and passes a warning to its logger when the hint's e() returns false. apply
 * passes target and a Unit input to AutoPollingPolicy.b. Each method casts target on entry, so
 * only the method matching the target's type works.
 */
package app.auth

import io.grpc.MethodDescriptor
import io.getunleash.polling.AutoPollingPolicy
import app.billing.AppsServiceGrpc
import app.billing.CreateGuestAccountRequest
import app.billing.CreateGuestAccountResponse
import java.util.Objects
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import tm.EnvelopeSender
import vm.Transformer
import io.reactivex.functions.BiConsumer

class CreateGuestAccountHandler(@JvmField val target: Any?) : BiConsumer<Any?, Any?>,
    Transformer<Any?, Any?>, io.sentry.util.g.a_2<Any?> {

    /**
     * The first argument must be a CreateGuestAccountRequest and the second its StreamObserver;
     * the result is delivered later on that observer.
     */
    override fun accept(first: Any?, second: Any?) {
        val client = target as AppsApiClient
        val request = first as CreateGuestAccountRequest
        val observer = second as StreamObserver<CreateGuestAccountResponse>
        val stub = client.stub
        val channel = stub.channel
        var method = AppsServiceGrpc.createGuestAccountMethod
        // Double-checked lazy init: the unlocked read skips the lock once the descriptor exists,
        // and the read under the lock keeps two threads from both building it.
        if (method == null) {
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.createGuestAccountMethod
                if (method == null) {
                    val builder = MethodDescriptor.newBuilder<CreateGuestAccountRequest, CreateGuestAccountResponse>()
                    // Property assignments here call the same builder setters used elsewhere.
                    builder.type = MethodDescriptor.MethodType.UNARY
                    builder.fullMethodName =
                        MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "CreateGuestAccount")
                    builder.sampledToLocalTracing = true
                    val requestPrototype = CreateGuestAccountRequest.getDefaultInstance()
                    val registry = ProtoLiteUtils.globalRegistry
                    // The marshallers are built directly from default-instance prototypes, which
                    // they use to parse each message type.
                    builder.requestMarshaller = ProtoLiteUtils.MessageMarshaller(requestPrototype)
                    val responsePrototype = CreateGuestAccountResponse.getDefaultInstance()
                    builder.responseMarshaller = ProtoLiteUtils.MessageMarshaller(responsePrototype)
                    method = builder.build()
                    // Stored on the shared class, so every later caller reuses this descriptor.
                    AppsServiceGrpc.createGuestAccountMethod = method
                }
            }
        }
        // Options set on the stub, such as a deadline, apply to this call.
        ClientCalls.asyncUnaryCall(channel.newCall(method, stub.callOptions), request, observer)
    }

    override fun accept(value: Any?) {
        val sender = target as EnvelopeSender
        val hint = value as io.sentry.hints.i_2
        Objects.requireNonNull(sender)
        // The warning goes out only when e() returns false; otherwise nothing is logged.
        if (!hint.e()) {
            sender.logger.c(io.sentry.v_2.WARNING, "Timed out waiting for envelope submission.")
        }
    }

    /**
     * input must be Unit, or the cast throws ClassCastException.
     */
    override fun apply(input: Any?): Any? = AutoPollingPolicy.b(target as AutoPollingPolicy, input as Unit)
}
