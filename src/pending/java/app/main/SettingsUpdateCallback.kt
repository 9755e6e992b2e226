/*
 * Gives one owner object three callback roles. The first sends an UpdateAccountSettings gRPC call
 * through an ApiClient's stub. The second schedules an immediate topic sync after a Firebase
 * Messaging success. The third sets an AtomicBoolean when a Sentry event carries a qualifying
 * session.
 */
package app.main

import app.auth.ApiClient
import app.billing.AccountSettingsRequest
import app.billing.AppsServiceGrpc
import app.billing.EmptyResponse
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.atomic.AtomicBoolean

class SettingsUpdateCallback(val owner: Any) :
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    io.reactivex.functions.BiConsumer<Any?, Any?>,
    tm.l3_2 {
    override fun accept(o1: Any?, o2: Any?) {
        val apiClient = owner as app.auth.ApiClient
        val request = o1 as AccountSettingsRequest
        val observer = o2 as io.grpc.stub.StreamObserver<*>
        val stub = apiClient.stub
        val channel = stub.a
        // The descriptor is built once and cached on AppsServiceGrpc. It is checked again inside
        // the class lock, so concurrent callers never build two descriptors.
        val methodDescriptor = AppsServiceGrpc.sessionMethod
            ?: synchronized(AppsServiceGrpc::class.java) {
                AppsServiceGrpc.sessionMethod ?: io.grpc.MethodDescriptor
                    .c<AccountSettingsRequest, EmptyResponse>()
                    .apply {
                        c = io.grpc.MethodDescriptor.c_2.UNARY
                        d = io.grpc.MethodDescriptor.a(
                            "clearvpn.apps.AppsService",
                            "UpdateAccountSettings",
                        )
                        a = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(AccountSettingsRequest.getDefaultInstance())
                        b = io.grpc.protobuf.lite.ProtoLiteUtils.a_2(EmptyResponse.getEmptyInstance())
                        e = true
                    }.a()
                    .also { AppsServiceGrpc.sessionMethod = it }
            }
        // The request is sent as a unary call on a new call from the stub's channel. Its reply
        // goes to the given observer.
        io.grpc.stub.ClientCalls.a(channel.r(methodDescriptor, stub.b), request, observer)
    }

    override fun d(result: Any?) {
        val messaging = owner as FirebaseMessaging
        val scope = result as TopicSyncScheduler
        // Nothing is scheduled unless the first messaging check passes and a pending operation is
        // queued.
        if (!messaging.f.b() || scope.operationStore.peekOperation() == null) return
        // syncScheduled is read under the scope's lock, so a sync that is already pending is not
        // scheduled a second time.
        val scheduled = synchronized(scope) { scope.syncScheduled }
        if (!scheduled) {
            scope.scheduleSync(0L)
        }
    }

    override fun e(event: io.sentry.e_2) {
        val flag = owner as AtomicBoolean
        val session = event.getSession()
        // The flag is only set to true, never cleared, so one matching event leaves it true for
        // good.
        if (session != null && session.d() != null) {
            flag.set(true)
        }
    }
}
