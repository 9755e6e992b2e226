/*
 * Intercepts every outgoing gRPC call to tag it with a random trace id and report its lifecycle to
 * analyticsPipe. interceptCall wraps the next channel's call in TracedCall; its start adds the
 * trace-id header, sends RequestStarted and puts TracedCallListener in front of the caller's
 * listener. That listener's onClose sends RequestSucceeded or RequestFailed using the same method
 * name and trace id, then forwards the close. Every other call and listener event passes straight
 * through the forwarding base classes.
 */
package app.auth

import app.core.EventRelay
import io.grpc.CallOptions
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ForwardingClientCallListener
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status
import io.grpc.Channel
import java.util.UUID
import app.api.model.putMetadata as putHeader
import app.support.logDebug
import app.analytics.AppEvent

class GrpcAnalyticsInterceptor(analyticsPipe: EventRelay) : ClientInterceptor {

    @JvmField
    val analyticsPipe: EventRelay = analyticsPipe

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel
    ): ClientCall<ReqT, RespT> {
        // The real call is created first; TracedCall forwards everything to it and adds behaviour
        // only in start.
        val delegate = next.newCall(method, callOptions)

        // Casting to Any? lets one non-generic wrapper serve every request and response type; the
        // casts are unchecked, so types are not verified here.
        return TracedCall(
            method = method as MethodDescriptor<Any?, Any?>, interceptor = this,
            delegate = delegate as ClientCall<Any?, Any?>
        ) as ClientCall<ReqT, RespT>
    }

    class TracedCall(
        method: MethodDescriptor<Any?, Any?>,
        interceptor: GrpcAnalyticsInterceptor,
        delegate: ClientCall<Any?, Any?>
    ) : ForwardingClientCall.SimpleForwardingClientCall<Any?, Any?>(delegate) {

        @JvmField
        val method: MethodDescriptor<Any?, Any?> = method

        @JvmField
        val interceptor: GrpcAnalyticsInterceptor = interceptor

        override fun start(responseListener: ClientCall.Listener<Any?>, headers: Metadata) {
            // A new UUID is drawn on each start, so two calls to the same method get distinct ids.
            val traceId = UUID.randomUUID().toString()

            // The header must be added before the delegate's start, because that is when headers
            // are sent with the request.
            headers.putHeader("trace-id", traceId)

            // Falls back to "N/A" if the descriptor yields a null name, so the events always carry
            // a string.
            val methodName = method.fullMethodName ?: "N/A"

            interceptor.analyticsPipe.send(AppEvent.RequestStarted(methodName, traceId))
            logDebug("[GRPC] API Request $methodName start -> traceId: $traceId")

            // The name and trace id are handed over so the close event can be matched to this
            // start event.
            val tracedListener =
                TracedCallListener(
                    responseListener, interceptor, methodName, traceId
                )

            // Starting the delegate with the traced listener makes every close pass through
            // TracedCallListener before it reaches the caller.
            delegate().start(tracedListener, headers)

            return
        }

        class TracedCallListener(
            delegate: ClientCall.Listener<Any?>,
            interceptor: GrpcAnalyticsInterceptor,
            methodName: String,
            traceId: String
        ) : ForwardingClientCallListener.SimpleForwardingClientCallListener<Any?>(delegate) {

            @JvmField
            val interceptor: GrpcAnalyticsInterceptor = interceptor

            @JvmField
            val methodName: String = methodName

            @JvmField
            val traceId: String = traceId

            /**
             * Reports the outcome first, then forwards the close to the caller's listener.
             */
            override fun onClose(status: Status, trailers: Metadata) {
                if (status.isOk) {
                    interceptor.analyticsPipe.send(
                        AppEvent.RequestSucceeded(methodName, traceId)
                    )

                    logDebug("[GRPC] API Request $methodName success -> traceId: $traceId")
                } else {
                    // For example, a failure with status DEADLINE_EXCEEDED and no description
                    // sends a null description in the event and logs the reason "DEADLINE_EXCEEDED
                    // N/A".
                    val code = status.code.name
                    val description = status.description

                    interceptor.analyticsPipe.send(
                        AppEvent.RequestFailed(
                            methodName,
                            traceId,
                            code,
                            description
                        )
                    )

                    logDebug("[GRPC] API Request $methodName failure -> traceId: $traceId, reason: ${code.plus(" ").plus(description ?: "N/A")}")
                }

                // Without this forward the caller's listener would never learn that the call
                // ended.
                delegate().onClose(status, trailers)

                return
            }
        }
    }

}
