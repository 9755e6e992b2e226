/*
 * Starts the ResetPassword gRPC call and, as a BiFunction, runs owner as a two-argument function
 * that returns a UsageEntity. accept casts owner to the client and uses the stub's channel and
 * call options. It builds the unary method descriptor once, caches it on AppsServiceGrpc, and then
 * issues the call asynchronously.
 */
package app.prefs

import app.auth.AppsServiceClient as ApiClient
import app.billing.AppsServiceGrpc
import app.billing.EmailUpdate as ResetPasswordRequest
import app.bundles.UsageEntity
import io.grpc.MethodDescriptor
import com.google.protobuf.Empty
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction

class ResetPasswordCaller(val owner: Any) : BiFunction<Any?, Any?, Any?>, BiConsumer<Any?, Any?> {
  override fun accept(request: Any?, observer: Any?) {
    val client = owner as ApiClient
    val resetRequest = request as ResetPasswordRequest
    val responseObserver = observer as StreamObserver<Empty>
    val context = client.stub
    val channel = context.channel
    var method = AppsServiceGrpc.accountMethod
    if (method == null) {
      // The field is reread under the class lock, so racing first callers build only one
      // descriptor, marshalled with protobuf-lite and returning Empty.
      method = synchronized(AppsServiceGrpc::class.java) {
        var created = AppsServiceGrpc.accountMethod
        if (created == null) {
          created = MethodDescriptor.newBuilder<ResetPasswordRequest, Empty>()
            .setType(MethodDescriptor.MethodType.UNARY)
            .setFullMethodName(
              MethodDescriptor.generateFullMethodName(
                "clearvpn.apps.AppsService",
                "ResetPassword",
              ),
            )
            .setSampledToLocalTracing(true)
            .setRequestMarshaller(ProtoLiteUtils.marshaller(ResetPasswordRequest.getDefaultInstance()))
            .setResponseMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
            .build()
          AppsServiceGrpc.accountMethod = created
        }
        created
      }
    }
    // Returns at once; the Empty reply or an error reaches responseObserver later.
    ClientCalls.asyncUnaryCall(
      channel.newCall(method, context.callOptions),
      resetRequest,
      responseObserver,
    )
  }

  override fun apply(value: Any, key: Any): Any =
    (owner as Function2<Any?, Any?, UsageEntity>).invoke(value, key)
}
