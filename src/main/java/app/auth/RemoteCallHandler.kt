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
import io.reactivex.disposables.Disposables as c_2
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

    fun <TRequest, TResponse : Any> request(
        request: TRequest,
        delegate: io.reactivex.functions.BiConsumer<in TRequest, in f_2<TResponse>>
    ): p_2<TResponse> {
        // Without a signed-in session the call is never made; the stream fails at once with
        // NotAuthenticatedException, which the outer handler below reports.
        return when {
            !cache.isLoggedIn() -> p_2.error<TResponse>(NotAuthenticatedException())
            else -> p_2.defer(CallableDelegate(request, delegate))
                .retryWhen { errors ->
                    errors.flatMap(AuthRetryFunction(this)::invoke)
                }.doOnError { e ->
                    when {
                        // An UNAUTHENTICATED status expands the sheet; a deleted account collapses
                        // it and then fires the reset signal, in that order.
                        ErrorMatcher.hasStatusCode(e, b1_2.Code.UNAUTHENTICATED) -> unauthorizedPipe.relay.onNext(
                            SheetState.Expanded
                        )

                        ErrorMatcher.isAccountDeleted(e) -> {
                            unauthorizedPipe.relay.onNext(SheetState.Collapsed)
                            accountDeletedPipe.relay.onNext(Unit)
                        }
                    }
                }
        }.doOnError {
            // Only NotAuthenticatedException (no session, or a refresh the server refused) is
            // reported to analytics, never other server errors.
            if (it is NotAuthenticatedException) {
                analyticsPipe.send(AppEvent.Back)
            }
        }
    }
}
