/*
 * Adapts one owner object to five callback interfaces by casting owner per call: a gRPC client for
 * the GetAppProducts request, one- and two-argument functions for the Rx mappers, a
 * FragmentProductBinding for window insets, and an InstalledAppModel for the epoxy bind hook. Only
 * the interface matching owner's actual type can be used; the others throw ClassCastException. The
 * products call caches its method descriptor in AppsServiceGrpc using the same double-checked
 * pattern as the renew call.
 */
package app.auth

import app.billing.AppProductsRequest
import app.billing.AppProductsResponse
import app.billing.AppsServiceGrpc
import app.items.InstalledAppHolder
import app.model.InstalledAppModel
import app.support.ViewUtils
import com.airbnb.epoxy.i0_2
import com.dorbevan.clearvpn.android.databinding.FragmentProductBinding
import com.dorbevan.clearvpn.android.presentation.settings.splittunnel.InstalledAppItemModel_
import com.dorbevan.clearvpn.android.presentation.settings.splittunnel.InstalledAppsController
import android.view.View

class ProductScreenCallback(val owner: Any) : io.reactivex.functions.BiConsumer<Any?, Any?>, io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.BiFunction<Any?, Any?, Any?>, androidx.core.view.OnApplyWindowInsetsListener,
    i0_2<InstalledAppItemModel_, InstalledAppHolder> {

    // Sends a GetAppProducts unary call; the method descriptor is built once and cached.
    override fun accept(request: Any?, responseObserver: Any?) {
        val client = owner as AppsGrpcClient
        val productsRequest = request as AppProductsRequest
        val observer = responseObserver as io.grpc.stub.StreamObserver<AppProductsResponse>
        val stub = client.stub
        val channel = stub.a
        // Unlocked read first, then a reread under the class lock, so concurrent first calls do
        // not each build and store a descriptor.
        var method = AppsServiceGrpc.getAppProductsMethod
        if (method == null) {
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.getAppProductsMethod
                if (method == null) {
                    val builder = io.grpc.MethodDescriptor.c<AppProductsRequest, AppProductsResponse>()
                    builder.c = io.grpc.MethodDescriptor.c_2.UNARY
                    builder.d = io.grpc.MethodDescriptor.a("clearvpn.apps.AppsService", "GetAppProducts")
                    builder.e = true
                    val requestPrototype = AppProductsRequest.getDefaultInstance()
                    builder.a = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(requestPrototype)
                    val responsePrototype = AppProductsResponse.getDefaultInstance()
                    builder.b = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(responsePrototype)
                    method = builder.a()
                    AppsServiceGrpc.getAppProductsMethod = method
                }
            }
        }
        // Asynchronous: the products response or error is delivered to observer.
        io.grpc.stub.ClientCalls.a(channel.r(method, stub.b), productsRequest, observer)
    }

    override fun apply(t: Any?): Any? {
        val function = owner as Function1<Any?, Any?>
        // The result must be a String, or ClassCastException is thrown.
        return function.invoke(t) as String
    }

    override fun apply(first: Any?, second: Any?): Any? {
        val function = owner as Function2<Any?, Any?, Any?>
        // The two-argument result must be a Boolean, or ClassCastException is thrown.
        return function.invoke(first, second) as Boolean
    }

    override fun onApplyWindowInsets(view: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val api = owner as FragmentProductBinding

        with(api) {
            // The top inset goes to the close icon and the first header text, and the bottom inset
            // goes to the after-trial text. The insets are returned unchanged rather than
            // consumed.
            ViewUtils.setTopInset(ivProductClose, insets.g())
            ViewUtils.setTopInset(tvProductHeaderTrial1, insets.g())
            ViewUtils.setBottomInset(tvAfterTrial, insets.d())
        }
        return insets
    }

    override fun c(model: InstalledAppItemModel_, boundObject: InstalledAppHolder, position: Int) {
        // Passes the bound model, holder and position through to the controller's icon loader for
        // this app.
        InstalledAppsController.loadAppIcon(owner as InstalledAppModel, model, boundObject, position)
    }
}
