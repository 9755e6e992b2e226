/*
 * Adapts one untyped delegate to two RxJava interfaces. As a BiConsumer it sends a
 * ConnectionReport through the ReportIssue unary gRPC call, using the delegate's stub. As a
 * Function it applies the delegate as a mapper.
 */
package app.auth

import app.billing.AppsServiceGrpc
import app.billing.ConnectionReport
import app.billing.IssueResponse
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import app.auth.AppsServiceClient as AuthRepository

class IssueReportAdapter(delegate: Any?) : io.reactivex.functions.BiConsumer<ConnectionReport, StreamObserver<IssueResponse>>, io.reactivex.functions.Function<Any, kotlin.Triple<*, *, *>> {

    val delegate = delegate

    override fun accept(connectionReport: ConnectionReport, responseObserver: StreamObserver<IssueResponse>) {
        // Throws ClassCastException here if the delegate is not the imported client.
        val authRepository = delegate as AuthRepository

        // Reuses the stub's channel and call options. The call returns at once, and the response
        // or error arrives on responseObserver.
        ClientCalls.asyncUnaryCall(
            authRepository.stub.channel.newCall(AppsServiceGrpc.getReportIssueMethod(), authRepository.stub.callOptions),
            connectionReport,
            responseObserver
        )
    }

    /**
     * The same delegate must instead be a function here whose result is a kotlin.Triple; both casts are
     * unchecked until use.
     */
    override fun apply(value: Any): kotlin.Triple<*, *, *> {
        val mapper = delegate as (Any?) -> Any?

        return mapper(value) as kotlin.Triple<*, *, *>
    }


}
