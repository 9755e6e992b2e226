/*
 * One adapter class stands in for several callback interfaces: an Rx Function, Function3 and
 * BiConsumer, a window-insets listener and a single-argument consumer. Each method casts target to
 * the type it needs, so an instance works only for the interface that matches the target it was
 * built with. In the insets path, mode chooses which layout binding is used.
 */
package app.auth

import android.view.View
import app.billing.AppsServiceGrpc
import app.billing.PingRequest
import app.billing.PingResponse
import app.model.ShortcutNodesExpandedModel
import app.support.applyBottomInset
import app.support.applyTopInset
import app.support.applyTopMargin
import app.support.dp
import com.dorbevan.clearvpn.android.databinding.FragmentIntroProductBinding
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsDebugBinding

class CallbackAdapter(
    val target: Any,
    val mode: Int,
) : io.reactivex.functions.BiConsumer<Any?, Any?>, io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Function3<Any?, Any?, Any?, Any?>,
    androidx.core.view.OnApplyWindowInsetsListener, io.sentry.util.g.a_2<Any?> {

    /**
     * target must be a one-argument lambda whose result is a Publisher or null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? = (target as (Any?) -> Any?)(t) as org.reactivestreams.Publisher<*>?

    @Suppress("UNCHECKED_CAST")
    override fun f(t1: Any?, t2: Any?, t3: Any?): Any? =
        (target as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>)
            .l(t1, t2, t3) as ShortcutNodesExpandedModel?

    @Suppress("UNCHECKED_CAST")
    override fun accept(t1: Any?, t2: Any?) {
        // Starts a unary ping on the client's stub, and the response goes straight to the supplied
        // observer.
        val client = target as AppsServiceClient
        val request = t1 as PingRequest?
        val responseObserver = t2 as io.grpc.stub.StreamObserver<PingResponse>?
        val stub = client.stub
        io.grpc.stub.ClientCalls.a(stub.a.r(AppsServiceGrpc.getPingMethod(), stub.b), request, responseObserver)
    }

    override fun accept(t: Any?) {
        val sender = target as io.sentry.transport.b_2.b_3
        val notification = t as io.sentry.hints.f_2
        // b() is called only when f(...) returns true, and a debug line is logged either way.
        if (notification.f(sender.n.a.n)) {
            notification.b()
            sender.`this$0`.p.getLogger().c(io.sentry.v_2.DEBUG, "Disk flush envelope fired")
        } else {
            sender.`this$0`.p.getLogger()
                .c(io.sentry.v_2.DEBUG, "Not firing envelope flush as there's an ongoing transaction")
        }
    }

    override fun onApplyWindowInsets(view: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        when (mode) {
            // Mode 3 fits the intro product screen, and every other mode assumes the debug
            // settings binding.
            3 -> {
                val binding = target as FragmentIntroProductBinding
                with(binding) {
                    clFragmentIntroProduct.applyTopInset(insets.g())
                    tvIntroProductRestore.applyBottomInset(insets.d())
                    tvIntroProductTerms.applyBottomInset(insets.d())
                }
            }

            else -> {
                val binding = target as FragmentSettingsDebugBinding
                with(binding) {
                    ivSettingsDebugClose.applyTopInset(insets.g())
                    // The top margin adds a fixed 20.dp to the value from d().
                    llDebugMode.applyTopMargin(
                        insets.d().plus(
                            20.dp
                        )
                    )
                }
            }
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
