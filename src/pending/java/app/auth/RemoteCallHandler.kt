package app.auth

import app.analytics.AppEvent
import app.billing.AppsServiceGrpc
import app.core.EventRelay
import app.core.NavigationRelay
import app.core.ResetSignals
import app.core.SheetState
import app.prefs.AppState
import app.vpn.ErrorMatcher
import app.vpn.NotAuthenticatedException
import io.grpc.Status as b1_2
import io.grpc.stub.StreamObserver as f_2
import io.reactivex.subjects.BehaviorSubject as a_2
import io.reactivex.Single as p_2
import io.reactivex.disposables.Disposable as c_2
import java.util.concurrent.atomic.AtomicBoolean

class RemoteCallHandler(
    val stub: AppsServiceGrpc.AppsServiceStub,
    val cache: AppState,
    val unauthorizedPipe: NavigationRelay,
    val accountDeletedPipe: ResetSignals,
    val analyticsPipe: EventRelay,
) {

    var authSubject = a_2.create<Boolean>()
    val inFlight = AtomicBoolean(false)
    var disposable = c_2.disposed()

    fun <TRequest, TResponse> request(
        request: TRequest,
        delegate: io.reactivex.functions.BiConsumer<TRequest, f_2<TResponse>>
    ): p_2<TResponse> {
        // With no active trial the call is never made; the stream fails at once with
        // NotAuthenticatedException, which the outer handler below reports.
        return when {
            !cache.isTrialActive() -> p_2.g<TResponse>(NotAuthenticatedException())
            else -> hm.b_2(CallableDelegate(request, delegate))
                .n { errors ->
                    errors.o(AuthRetryFunction(this))
                }.doOnError { e ->
                    when {
                        // An UNAUTHENTICATED status expands the sheet; a deleted account collapses
                        // it and then fires the reset signal, in that order.
                        ErrorMatcher.hasStatusCode(e, b1_2.a_2.UNAUTHENTICATED) -> unauthorizedPipe.relay.c(
                            SheetState.Expanded
                        )

                        ErrorMatcher.isAccountDeleted(e) -> {
                            unauthorizedPipe.relay.c(SheetState.Collapsed)
                            accountDeletedPipe.relay.c(Unit)
                        }
                    }
                }
        }.doOnError {
            // Only the early NotAuthenticatedException from the trial check is reported to
            // analytics, never server errors.
            if (it is NotAuthenticatedException) {
                analyticsPipe.send(AppEvent.Back)
            }
        }
    }
}
