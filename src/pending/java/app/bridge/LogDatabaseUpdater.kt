/*
 * Provides two callbacks over one held object: starting an asynchronous unary DIIALogin gRPC call
 * through the API client's stub, and resetting the log-drop bookkeeping in a SQLite database from
 * the EventStore's metrics. Each method casts target to its own type, so the held object decides
 * which method may be called.
 */
package app.bridge

import android.database.sqlite.SQLiteDatabase
import api.AppsApiClient
import app.billing.AppsServiceGrpc
import apps.DiiaLoginRequest
import app.model.DiiaLoginResponse
import io.grpc.MethodDescriptor
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.reactivex.functions.BiConsumer
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver

// Holds either the API client or the event store, depending on the callback in use.
class LogDatabaseUpdater(
    @JvmField val target: Any?,
) : EventStore.Function<Any?, Any?>, BiConsumer<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(first: Any?, second: Any?) {
        val client = target as AppsApiClient
        val request = first as DiiaLoginRequest
        val observer = second as StreamObserver<DiiaLoginResponse>
        val stub = client.stub
        val channel = stub.channel
        // Lazily creates and caches the DIIALogin method descriptor.
        var method = AppsServiceGrpc.diiaLoginMethod
        // Double-checked creation: the unlocked read skips locking once the descriptor exists. The
        // second read inside the lock stops two racing threads from each building and storing a
        // descriptor.
        if (method == null) {
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.diiaLoginMethod
                if (method == null) {
                    val builder = MethodDescriptor.newBuilder<DiiaLoginRequest, DiiaLoginResponse>()
                    builder.type = MethodDescriptor.MethodType.UNARY
                    builder.fullMethodName =
                        MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "DIIALogin")
                    builder.sampledToLocalTracing = true
                    builder.requestMarshaller =
                        ProtoLiteUtils.MessageMarshaller(DiiaLoginRequest.getDefaultInstance())
                    builder.responseMarshaller =
                        ProtoLiteUtils.MessageMarshaller(DiiaLoginResponse.getDefaultInstance())
                    method = builder.build()
                    AppsServiceGrpc.diiaLoginMethod = method
                }
            }
        }
        // Returns at once, and the response or error reaches the observer asynchronously.
        ClientCalls.asyncUnaryCall(channel.newCall(method, stub.callOptions), request, observer)
    }

    override fun apply(input: Any?): Any? {
        val store = target as EventStore
        val database = input as SQLiteDatabase
        // Dropped-event counts are cleared first, and then the global state records the last
        // metrics upload time. For example, an upload time of 1000 yields SET
        // last_metrics_upload_ms=1000.
        database.compileStatement("DELETE FROM log_event_dropped")
            .execute()

        val uploadMillis = store.metrics.lastUploadMillis()
        database.compileStatement(
            "UPDATE global_log_event_state SET last_metrics_upload_ms=$uploadMillis"
        ).execute()
        return null
    }
}
