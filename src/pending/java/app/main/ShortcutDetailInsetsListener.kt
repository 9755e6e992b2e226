/*
 * Gives one owner object several callback roles, and each method casts the owner to its own type.
 * One sends a RemoveDevice gRPC call through an ApiClient's stub. One offsets views of the
 * shortcut detail screen by system window insets. Two pass values through owner functions, one
 * typed as UpgradeGuestAccountResponseApiModel and one as Pair. The last passes the owner to a
 * Sentry helper.
 */
package app.main

import android.view.View
import app.billing.AppsServiceGrpc
import app.model.RemoveDeviceRequest
import app.billing.RemoveDeviceResponse
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.FragmentShortcutDetailBinding
import app.api.model.UpgradeGuestAccountResponseApiModel

class ShortcutDetailInsetsListener(val owner: Any) :
    io.reactivex.functions.BiConsumer<Any?, Any?>,
    androidx.core.view.OnApplyWindowInsetsListener,
    io.reactivex.functions.Function<Any?, Any?>,
    io.reactivex.functions.BiFunction<Any?, Any?, Any?>,
    io.sentry.util.l_2.a_2<Any?> {
    override fun accept(o1: Any?, o2: Any?) {
        val apiClient = owner as app.auth.ApiClient
        val request = o1 as RemoveDeviceRequest
        val observer = o2 as io.grpc.stub.StreamObserver<*>
        val stub = apiClient.stub
        val channel = stub.a
        // The descriptor is built once and cached on AppsServiceGrpc. It is checked again inside
        // the class lock, so concurrent callers never build two descriptors.
        val methodDescriptor = AppsServiceGrpc.protocolMethod
            ?: synchronized(AppsServiceGrpc::class.java) {
                AppsServiceGrpc.protocolMethod ?: io.grpc.MethodDescriptor
                    .c<RemoveDeviceRequest, RemoveDeviceResponse>()
                    .apply {
                        c = io.grpc.MethodDescriptor.c_2.UNARY
                        d = io.grpc.MethodDescriptor.a("clearvpn.apps.AppsService", "RemoveDevice")
                        a = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(RemoveDeviceRequest.getDefaultInstance())
                        b = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(RemoveDeviceResponse.getDefaultInstance())
                        e = true
                    }.a()
                    .also { AppsServiceGrpc.protocolMethod = it }
            }
        io.grpc.stub.ClientCalls.a(channel.r(methodDescriptor, stub.b), request, observer)
    }

    override fun apply(o1: Any?): UpgradeGuestAccountResponseApiModel? {
        val mapper = owner as (Any?) -> Any?
        return mapper(o1) as UpgradeGuestAccountResponseApiModel?
    }

    override fun onApplyWindowInsets(v: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val binding = owner as FragmentShortcutDetailBinding
        val compatInsets = insets
        // One inset value becomes the top offset of the close, report and permission header views.
        // The other becomes bottom padding.
        val systemBars = compatInsets.c(0b111)
        val startInset = systemBars.b
        val bottomInset = systemBars.d
        ViewUtils.applyTopInset(binding.ivDetailClose, startInset)
        ViewUtils.applyTopInset(binding.ivDetailReport, startInset)
        ViewUtils.applyTopInset(binding.vPermissionVpn.tvVpnPermissionsHeader, startInset)
        // The bottom padding is the inset plus 20 dp, so the buttons and list stay above the
        // system bar with a fixed gap. Left, top and right padding are kept unchanged.
        binding.flDetailButtonContainer.let { view ->
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInset + ViewUtils.dpToPx(20))
        }
        binding.rvDetailShortcuts.let { view ->
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInset + ViewUtils.dpToPx(20))
        }
        // The insets are returned unchanged, not consumed, so child views still receive them.
        return insets
    }

    override fun apply(o1: Any?, o2: Any?): Pair<*, *>? {
        val mapper = owner as (Any?, Any?) -> Any?
        return mapper(o1, o2) as Pair<*, *>?
    }

    override fun d(): Any? {
        return io.sentry.b0_2.b(owner as io.sentry.b0_2)
    }
}
