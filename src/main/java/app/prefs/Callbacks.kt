/*
 * Adapts one object to three RxJava callback roles, and the role depends on how it is invoked. As
 * a BiConsumer it starts the VerifyOneTimeCode gRPC call on the client's channel, building and
 * caching the method descriptor on first use. As a Function it runs target as a one-argument
 * function chosen by key. As a Predicate it runs target and returns its Boolean.
 */
package app.prefs

import app.auth.AppsServiceClient as ApiClient
import app.billing.AppsServiceGrpc
import app.billing.OneTimeCodeAuth
import app.billing.TokenPair as OneTimeCodeResult
import app.bundles.ProfileWithDevicesEntity
import app.vpn.ReconnectWatcher
import io.grpc.MethodDescriptor
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class Callbacks(val target: Any, val key: Int) : Function<Any?, Any?>, Predicate<Any?>, BiConsumer<Any?, Any?> {
	override fun accept(value: Any?, responseObserver: Any?) {
		val client = target as ApiClient
		val request = value as OneTimeCodeAuth
		val observer = responseObserver as StreamObserver<OneTimeCodeResult>
		val context = client.stub
		val channel = context.channel
		var method = AppsServiceGrpc.shortcutMethod
		if (method == null) {
			// The field is read again inside the class lock, so two threads that both saw null
			// build only one descriptor, and later calls skip the lock.
			method = synchronized(AppsServiceGrpc::class.java) {
				var created = AppsServiceGrpc.shortcutMethod
				if (created == null) {
					created = MethodDescriptor.newBuilder<OneTimeCodeAuth, OneTimeCodeResult>()
						.setType(MethodDescriptor.MethodType.UNARY)
						.setFullMethodName(
							MethodDescriptor.generateFullMethodName(
								"clearvpn.apps.AppsService",
								"VerifyOneTimeCode",
							),
						)
						.setSampledToLocalTracing(true)
						.setRequestMarshaller(ProtoLiteUtils.marshaller(OneTimeCodeAuth.getDefaultInstance()))
						.setResponseMarshaller(ProtoLiteUtils.marshaller(OneTimeCodeResult.getDefaultInstance()))
						.build()
					AppsServiceGrpc.shortcutMethod = created
				}
				created
			}
		}
		ClientCalls.asyncUnaryCall(
			channel.newCall(method, context.callOptions),
			request,
			observer,
		)
	}

	/**
	 * Key 0 expects target to produce a ProfileWithDevicesEntity; any other key expects a list.
	 */
	override fun apply(value: Any): Any? = when (key) {
		0 -> (target as Function1<Any?, ProfileWithDevicesEntity>).invoke(value)
		else -> (target as Function1<Any?, List<*>>).invoke(value)
	}

	override fun test(arg: Any): Boolean {
		return (target as Function1<Any?, Boolean>).invoke(arg)
	}
}
