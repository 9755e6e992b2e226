/*
 * One object serves several roles, and the captured value decides which role works. As a
 * BiConsumer it sends a unary SignInWithGuestAccount gRPC request with a GuestId and passes the
 * AuthTokens to the given observer. It also forwards one- and two-argument Function calls and acts
 * as a t5_2 handler. The gRPC descriptor is built once under the AppsServiceGrpc class lock and
 * cached there for all callers, and a role whose cast fails throws ClassCastException.
 */
package app.auth

import io.grpc.MethodDescriptor
import io.sentry.d0_2
import app.billing.AppsServiceGrpc
import app.billing.AuthTokens
import app.billing.GuestId
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import tm.s5_2
import tm.t5_2
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.BiConsumer as b_2

class ProfileCallback(captured: Any) : b_2<Any?, Any?>, BiFunction<Any?, Any?, Any?>, Function<Any?, Any?>, t5_2
{
  val captured: Any

  override fun accept(t: Any?, u: Any?) {
    val client: ApiClient
    val request: GuestId
    val rec: StreamObserver<AuthTokens>
    client = captured as ApiClient
    request = t as GuestId
    rec = u as StreamObserver<AuthTokens>
    val stub = client.stub
    val channel = stub.getChannel()
    var method: MethodDescriptor<GuestId, AuthTokens>?
    // The method descriptor is built once and cached on AppsServiceGrpc
    method = AppsServiceGrpc.signInWithGuestAccountMethod
    // Double-checked locking: the second read under the lock stops two threads that both saw null
    // from each building a descriptor.
    if (method == null)
    {
      synchronized(AppsServiceGrpc::class.java, {
        method = AppsServiceGrpc.signInWithGuestAccountMethod
        if (method == null)
        {
          val builder = MethodDescriptor.newBuilder<GuestId, AuthTokens>()
          builder.setType(MethodDescriptor.MethodType.UNARY)
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "SignInWithGuestAccount"))
          builder.setIdempotent(true)
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GuestId.getDefaultInstance()))
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(AuthTokens.getDefaultInstance()))
          method = builder.build()
          AppsServiceGrpc.signInWithGuestAccountMethod = method
        }
      })
    }
    ClientCalls.asyncUnaryCall(channel.newCall(method, stub.getCallOptions()), request, rec)
  }

  override fun apply(t: Any?): Any? {
    val c = captured as Function1<Any?, Any?>
    return c(t)
  }

  override fun apply(t1: Any?, t2: Any?): Any? {
    val c = captured as Function2<Any?, Any?, Any?>
    return c(t1, t2)
  }

  // Passes u to q when q is set. Then, if r.g is non-null, it calls u() unless r.f is true and G()
  // returns false; otherwise it calls j with f.b, but only when f.a is true.
  override fun b(u: s5_2) {
    val tracer: d0_2
    tracer = captured as d0_2
    val callback = tracer.q
    if (callback != null)
    {
      callback.a(u)
    }
    val finishStatus = tracer.f
    val options = tracer.r
    if (options.g != null)
    {
      if (!options.f || tracer.G())
      {
        tracer.u()
      }
    }
    else
    {
      if (finishStatus.a)
      {
        tracer.j(finishStatus.b)
      }
    }
  }

  init {
    this.captured = captured
  }
}
