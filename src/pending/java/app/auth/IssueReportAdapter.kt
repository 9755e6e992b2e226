package app.auth

import app.billing.AppsServiceGrpc
import app.billing.ConnectionReport
import app.billing.IssueResponse
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver

class IssueReportAdapter(delegate: Any?) : io.reactivex.functions.BiConsumer<ConnectionReport, StreamObserver<IssueResponse>>, io.reactivex.functions.Function, vm.a_2<Any?, kotlin.Triple<*>> {

    val delegate = delegate

    override fun a(connectionReport: ConnectionReport, responseObserver: StreamObserver<IssueResponse>) {
        // The delegate must be an AuthRepository here, or the cast throws ClassCastException.
        val authRepository = delegate as AuthRepository

        ClientCalls.asyncUnaryCall(
            authRepository.callContext.channel.newCall(AppsServiceGrpc.getReportIssueMethod(), authRepository.callContext.callOptions),
            connectionReport,
            responseObserver
        )
    }

    /**
     * The same delegate must instead be a function here whose result is an kotlin.Triple; both casts are
     * unchecked until use.
     */
    override fun apply(value: Any?): kotlin.Triple<*> {
        val mapper = delegate as (Any?) -> Any?

        return mapper(value) as kotlin.Triple<*>
    }


}
