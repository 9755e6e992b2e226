/*
 * Carries three behaviours, each chosen by what target holds. The two-argument accept treats
 * target as an AppsApiClient and starts the unary GetProfileLink gRPC call, building the shared
 * method descriptor on first use under the class lock. onApplyWindowInsets treats target as a
 * FragmentThankYouBinding and passes the bottom inset to the OK button, returning the insets
 * unconsumed. d passes target to b0_2.c. Each method casts target on entry, so an instance works
 * only for the role that matches its target.
 */
package app.auth

import android.view.View
import android.widget.TextView
import com.dorbevan.clearvpn.android.databinding.FragmentThankYouBinding
import io.grpc.MethodDescriptor
import app.billing.AppsServiceGrpc
import app.billing.GetProfileLinkRequest
import app.billing.GetProfileLinkResponse
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import app.insets.bottom
import app.support.applyMargin
import io.reactivex.functions.BiConsumer

class ThankYouInsetsListener(@JvmField val target: Any?) : BiConsumer<Any?, Any?>, InsetsListener,
    io.sentry.util.l_2.a_2<Any?> {

    /**
     * The first argument must be a GetProfileLinkRequest and the second its StreamObserver; the
     * response arrives later on that observer.
     */
    override fun accept(first: Any?, second: Any?) {
        val client = target as AppsApiClient
        val request = first as GetProfileLinkRequest
        val observer = second as StreamObserver<GetProfileLinkResponse>
        val stub = client.stub
        val channel = stub.channel
        var method = AppsServiceGrpc.getProfileLinkMethod
        // Double-checked lazy init: the unlocked read is the fast path, and the read under the
        // lock keeps the descriptor from being built twice.
        if (method == null) {
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.getProfileLinkMethod
                if (method == null) {
                    val builder = MethodDescriptor.newBuilder<GetProfileLinkRequest, GetProfileLinkResponse>()
                    builder.type = MethodDescriptor.MethodType.UNARY
                    builder.fullMethodName =
                        MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "GetProfileLink")
                    builder.sampledToLocalTracing = true
                    val requestPrototype = GetProfileLinkRequest.getDefaultInstance()
                    val registry = ProtoLiteUtils.globalRegistry
                    // Default instances are the prototypes the marshallers use to parse each
                    // message type.
                    builder.requestMarshaller = ProtoLiteUtils.MessageMarshaller(requestPrototype)
                    val responsePrototype = GetProfileLinkResponse.getDefaultInstance()
                    builder.responseMarshaller = ProtoLiteUtils.MessageMarshaller(responsePrototype)
                    method = builder.build()
                    // Stored on the shared class, so every later caller reuses this descriptor.
                    AppsServiceGrpc.getProfileLinkMethod = method
                }
            }
        }
        // Options set on the stub, such as a deadline, apply to this call.
        ClientCalls.asyncUnaryCall(channel.newCall(method, stub.callOptions), request, observer)
    }

    /**
     * Returns the same insets object, so nothing is consumed and the insets still reach other
     * listeners.
     */
    override fun onApplyWindowInsets(v: View, compat: InsetsCompat): InsetsCompat {
        val binding = target as FragmentThankYouBinding
        val btnThankYouOk: TextView = binding.btnThankYouOk
        btnThankYouOk.applyMargin(compat.bottom)
        return compat
    }

    /**
     * target must be a b0_2, or the cast throws ClassCastException.
     */
    override fun d(): Any? = io.sentry.b0_2.c(target as io.sentry.b0_2)
}
