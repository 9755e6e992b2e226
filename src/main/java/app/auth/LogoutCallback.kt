/*
 * One object serves three roles, and each role reads the single captured value as a different
 * type. As a BiConsumer it sends a unary ResendVerificationEmail gRPC request through an
 * AccountApiClient stub. As a Function it forwards to a captured one-argument function. As a
 * window-insets listener it works on the home screen binding. Calling a role whose cast does not
 * match captured throws ClassCastException, and the gRPC descriptor is built lazily and shared
 * through AppsServiceGrpc with every caller.
 */
package app.auth

import android.view.View
import com.dorbevan.clearvpn.android.databinding.FragmentHomeBinding
import io.grpc.MethodDescriptor
import app.billing.EmptyMessage2 as AppPlan
import app.billing.EmptyMessage5 as BillingService
import app.billing.AppsServiceGrpc
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.support.applyHomeInsetsTo
import app.insets.top
import io.reactivex.functions.Function
import io.reactivex.functions.BiConsumer

class LogoutCallback(captured: Any) : BiConsumer<Any?, Any?>, Function<Any?, Any?>, OnApplyWindowInsetsListener
{
  val captured: Any

  override fun accept(t: Any?, u: Any?) {
    val client: AccountApiClient
    val plan: AppPlan
    val rec: StreamObserver<BillingService>
    client = captured as AccountApiClient
    plan = t as AppPlan
    rec = u as StreamObserver<BillingService>
    val stub = client.stub
    val channel = stub.getChannel()
    var method: MethodDescriptor<AppPlan, BillingService>?
    // The method descriptor is built once and cached on AppsServiceGrpc
    method = AppsServiceGrpc.resendVerificationEmailMethod
    // Double-checked locking: the field is read again under the class lock, so two threads that
    // both saw null build and store only one descriptor.
    if (method == null)
    {
      synchronized(AppsServiceGrpc::class.java, {
        method = AppsServiceGrpc.resendVerificationEmailMethod
        if (method == null)
        {
          val builder = MethodDescriptor.newBuilder<AppPlan, BillingService>()
          builder.setType(MethodDescriptor.MethodType.UNARY)
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "ResendVerificationEmail"))
          builder.setIdempotent(true)
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(AppPlan.getDefaultInstance()))
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BillingService.getDefaultInstance()))
          method = builder.build()
          AppsServiceGrpc.resendVerificationEmailMethod = method
        }
      })
    }
    // The call is asynchronous, so the response or error reaches rec rather than coming back from
    // this method.
    ClientCalls.asyncUnaryCall(channel.newCall(method, stub.getCallOptions()), plan, rec)
  }

  override fun apply(t: Any): Any? {
    val c = captured as Function1<Any?, Any?>
    return c(t)
  }

  // Pushes the current top inset onto the premium, feedback and referral views and hands the
  // insets on unconsumed.
  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val binding: FragmentHomeBinding
    binding = captured as FragmentHomeBinding
    // The top inset is read again for each of the three views, and the same insets object is returned to the
    // caller.
    var result = insets.top
    applyHomeInsetsTo(binding.tvHomePremium, result)
    result = insets.top
    applyHomeInsetsTo(binding.tvHomeFeedback, result)
    result = insets.top
    applyHomeInsetsTo(binding.ivHomeReferral, result)
    return insets
  }

  init {
    this.captured = captured
  }
}
