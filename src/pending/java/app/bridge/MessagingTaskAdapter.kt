/*
 * Bundles several callbacks behind one class, chosen by the caller and, for apply, by variant.
 * They cover an asynchronous OauthSignIn gRPC call, a cursor or function mapping, parsing a
 * messaging registration response into a token string, and a Single source that emits connection
 * shortcut slugs. Every method casts target to the type its role needs, so the caller must pair
 * the right target with the callback it hands out. Failures surface as IOException from then, and
 * any mismatched cast throws ClassCastException.
 */
package app.bridge

import android.database.Cursor
import android.os.Bundle
import api.AppsApiClient
import app.billing.AppsServiceGrpc
import apps.OauthSignInRequest
import apps.OauthSignInResponse
import connection.ConnectionSlugCollector
import events.LogEventDropped
import io.grpc.MethodDescriptor
import io.sentry.android.core.SentryLogcatAdapter
import mapping.ValueMapper
import io.grpc.protobuf.lite.ProtoLiteUtils
import operators.SingleCreate
import io.reactivex.functions.BiConsumer
import reactive.Function
import single.SingleEmitter
import single.SingleOnSubscribe
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.util.ArrayList

// `variant` selects which mapping `apply` performs; `target` is the object the active callback works on.
class MessagingTaskAdapter(
    @JvmField val target: Any?,
    @JvmField val variant: Int,
) : EventStore.Function<Any?, Any?>,
    ValueMapper<Any?, Any?>,
    Continuation<Any?, Any?>,
    BiConsumer<Any?, Any?>,
    Function<Any?, Any?>,
    SingleOnSubscribe<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(first: Any?, second: Any?) {
        val client = target as AppsApiClient
        val request = first as OauthSignInRequest
        val observer = second as StreamObserver<OauthSignInResponse>
        val stub = client.stub
        val channel = stub.channel
        // Lazily creates and caches the OauthSignIn method descriptor.
        var method = AppsServiceGrpc.oauthSignInMethod
        // Uses the same double-checked lazy creation as the DIIALogin path. It locks on the
        // AppsServiceGrpc class, so both descriptors share one monitor.
        if (method == null) {
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.oauthSignInMethod
                if (method == null) {
                    val builder = MethodDescriptor.newBuilder<OauthSignInRequest, OauthSignInResponse>()
                    builder.type = MethodDescriptor.MethodType.UNARY
                    builder.fullMethodName =
                        MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "OauthSignIn")
                    builder.sampledToLocalTracing = true
                    builder.requestMarshaller =
                        ProtoLiteUtils.MessageMarshaller(OauthSignInRequest.getDefaultInstance())
                    builder.responseMarshaller =
                        ProtoLiteUtils.MessageMarshaller(OauthSignInResponse.getDefaultInstance())
                    method = builder.build()
                    AppsServiceGrpc.oauthSignInMethod = method
                }
            }
        }
        ClientCalls.asyncUnaryCall(channel.newCall(method, stub.callOptions), request, observer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        // Variant 0 records drops from a cursor. Every other value, such as 1 or -1, treats target
        // as a one-argument function and returns what it gives for input.
        when (variant) {
            0 -> {
                val store = target as EventStore
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val _ContextId = cursor.getInt(0)
                    val _Name = cursor.getString(1)
                    // Column 0 gives the dropped count and column 1 the log source, and each row
                    // is reported under MAX_RETRIES_REACHED.
                    store.recordLogEventDropped(_ContextId, LogEventDropped.Reason.MAX_RETRIES_REACHED, _Name)
                }
                return null
            }
            else -> {
                val function = target as Function1<Any?, Any?>
                return function.invoke(input)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // getResult rethrows an IOException failure unchanged, while other failures come wrapped
        // as a RuntimeExecutionException.
        val response = task.getResult(IOException::class.java) as Bundle?
        if (response == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }

        // Lookup order is registration_id, then unregistered, then error. The first non-null value
        // of the first two keys is returned, so a present token wins even if error is also set.
        var registrationId = response.getString("registration_id")
        if (registrationId == null) {
            registrationId = response.getString("unregistered")
            if (registrationId == null) {
                val error = response.getString("error")
                // RST maps to INSTANCE_ID_RESET, and any other error text becomes the exception
                // message itself. A bundle with none of the three keys is logged and reported as
                // SERVICE_NOT_AVAILABLE.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                } else if (error != null) {
                    throw IOException(error)
                } else {
                    SentryLogcatAdapter.e(
                        "FirebaseMessaging",
                        "Unexpected response: $response",
                        Throwable()
                    )
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }
        return registrationId
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val collector = target as ConnectionSlugCollector
        val attemptedShortcut = collector.shortcutService.attemptedShortcut
        val connectedShortcut = collector.shortcutService.connectedShortcut

        val shortcutSlugs = ArrayList<String>()

        // With neither shortcut set, an empty list is emitted. Otherwise the attempted shortcut's
        // slugs are added before the connected one's, and onSuccess is called once in either
        // branch.
        if (attemptedShortcut == null && connectedShortcut == null) {
            (emitter as SingleCreate.Emitter<Any?>).onSuccess(shortcutSlugs)
        } else {
            if (attemptedShortcut != null) {
                collector.addSlugs(attemptedShortcut, "attempted", shortcutSlugs)
            }
            if (connectedShortcut != null) {
                collector.addSlugs(connectedShortcut, "connected", shortcutSlugs)
            }
            (emitter as SingleCreate.Emitter<Any?>).onSuccess(shortcutSlugs)
        }
    }
}
