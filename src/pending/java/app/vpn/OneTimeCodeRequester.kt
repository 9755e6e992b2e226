/*
 * Wraps one target in three Rx roles. As a BiConsumer it sends a unary gRPC one-time-code request
 * through an ApiClient's stub and channel, and the reply goes to the given StreamObserver. As a
 * Function or Predicate it invokes target as a lambda. The method descriptor is built on first use
 * and cached on AppsServiceGrpc for later calls.
 */
package app.vpn

import app.auth.ApiClient
import io.grpc.MethodDescriptor
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.billing.AppsServiceGrpc
import proto.OneTimeCodeRequest
import proto.OneTimeCodeResponse

class OneTimeCodeRequester(
    private val target: Any,
    private val kind: Int,
) : Function<Any?, Any?>, Predicate<Any?>, BiConsumer<Any?, Any?> {

    override fun accept(o1: Any?, o2: Any?) {
        val client = target as ApiClient
        val request = o1 as OneTimeCodeRequest
        val observer = o2 as StreamObserver<OneTimeCodeResponse>
        val stub = client.stub
        val channel = stub.channel
        // The method descriptor is built once and cached on the service class.
        var method = AppsServiceGrpc.requestOneTimeCodeMethod
        if (method == null) {
            // The field is read again under the class lock, so two racing threads cannot both
            // build and store a descriptor.
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.requestOneTimeCodeMethod
                if (method == null) {
                    // Unary method with protobuf-lite marshallers built from each message's
                    // default instance; the full name joins the service and method names with a
                    // slash.
                    method = MethodDescriptor.newBuilder<OneTimeCodeRequest, OneTimeCodeResponse>()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(
                            MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "RequestOneTimeCode")
                        )
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(OneTimeCodeRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(OneTimeCodeResponse.getDefaultInstance()))
                        .build()
                    AppsServiceGrpc.requestOneTimeCodeMethod = method
                }
            }
        }
        // newCall uses the stub's call options; asyncUnaryCall returns at once and delivers the
        // reply or error to the observer.
        ClientCalls.asyncUnaryCall(channel.newCall(method, stub.callOptions), request, observer)
    }

    override fun apply(t: Any?): Any = when (kind) {
        0 -> (target as (Any?) -> String).invoke(t)
        else -> (target as (Any?) -> Any).invoke(t)
    }

    override fun test(t: Any?): Boolean {
        val predicate = target as (Any?) -> Boolean
        return predicate.invoke(t)
    }

}
