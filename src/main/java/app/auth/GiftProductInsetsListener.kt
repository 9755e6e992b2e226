/*
 * Carries two unrelated behaviours, each chosen by what target holds. As a BiConsumer it treats
 * target as an AccountApiClient and starts the unary SignIn gRPC call, building the shared method
 * descriptor on first use. As a window insets listener it treats target as a
 * FragmentGiftProductBinding and passes the bottom inset to two confirmation text views. Each
 * method casts target on entry, so an instance works only for the role that matches its target,
 * and the other method throws ClassCastException.
 */
package app.auth

import android.view.View
import android.widget.TextView
import com.dorbevan.clearvpn.android.databinding.FragmentGiftProductBinding
import io.grpc.MethodDescriptor
import app.billing.AppsServiceGrpc
import app.billing.SignInRequest
import app.billing.TokenPair as SignInResponse
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import app.insets.bottom
import app.support.applyMargin
import io.reactivex.functions.BiConsumer

class GiftProductInsetsListener(@JvmField val target: Any?) : BiConsumer<Any?, Any?>, OnApplyWindowInsetsListener {

    /**
     * The first argument must be a SignInRequest and the second its StreamObserver; the response
     * or error arrives later on that observer, so accept returns before the call finishes.
     */
    override fun accept(first: Any?, second: Any?) {
        val client = target as AccountApiClient
        val request = first as SignInRequest
        val observer = second as StreamObserver<SignInResponse>
        val stub = client.stub
        val channel = stub.channel
        // Double-checked lazy init: the static descriptor is read without a lock, then read again
        // under the class lock, so only the first caller to find it null builds it.
        var method = AppsServiceGrpc.signInMethod
        if (method == null) {
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.signInMethod
                if (method == null) {
                    val builder = MethodDescriptor.newBuilder<SignInRequest, SignInResponse>()
                    // UNARY means one request and one response, which is what asyncUnaryCall below
                    // expects.
                    builder.setType(MethodDescriptor.MethodType.UNARY)
                    // The full name is built from the service and method names and must match the
                    // server's route exactly.
                    builder.setFullMethodName(
                        MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "SignIn"))
                    builder.setSampledToLocalTracing(true)
                    // Default instances serve as the prototypes the lite marshallers use to parse
                    // messages of each type.
                    val requestPrototype = SignInRequest.getDefaultInstance()
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype))
                    val responsePrototype = SignInResponse.getDefaultInstance()
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype))
                    method = builder.build()
                    // Storing the descriptor lets later calls skip the lock and the build.
                    AppsServiceGrpc.signInMethod = method
                }
            }
        }
        // Uses the stub's call options, so anything configured on the stub also applies to this
        // call.
        ClientCalls.asyncUnaryCall(channel.newCall(method, stub.callOptions), request, observer)
    }

    /**
     * Returns the same insets object, so nothing is consumed here.
     */
    override fun onApplyWindowInsets(v: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val binding = target as FragmentGiftProductBinding
        val tvGiftConfirmRestore: TextView = binding.viewGiftConfirm.tvGiftConfirmRestore
        // Both the restore and the terms text views receive the same bottom inset value.
        tvGiftConfirmRestore.applyMargin(compat.bottom)
        val tvGiftConfirmTerms: TextView = binding.viewGiftConfirm.tvGiftConfirmTerms
        tvGiftConfirmTerms.applyMargin(compat.bottom)
        return compat
    }
}
