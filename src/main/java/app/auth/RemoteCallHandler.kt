/*
 * Runs authenticated gRPC calls as Rx Singles, retrying through AuthRetryFunction and turning auth
 * failures into UI and analytics signals. Each request defers the call, so every retry subscribes
 * again and starts a fresh call. Errors that remain after retrying reach the relays for sheet
 * state, account deletion and analytics.
 */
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
import io.grpc.Status
import io.grpc.stub.StreamObserver
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import java.util.concurrent.atomic.AtomicBoolean

class RemoteCallHandler(
    val stub: AppsServiceGrpc.AppsServiceStub,
    val cache: AppState,
    val unauthorizedPipe: NavigationRelay,
    val accountDeletedPipe: ResetSignals,
    val analyticsPipe: EventRelay,
) {

    var authSubject = BehaviorSubject.create<Boolean>()
    /**
     * Starts as false, and the AtomicBoolean lets threads flip it with compare-and-set.
     */
    val inFlight = AtomicBoolean(false)
    /**
     * Starts as an already disposed placeholder, so it can be disposed or replaced before any work
     * is assigned to it.
     */
    var disposable = Disposables.disposed()

    fun <TRequest, TResponse : Any> request(
        request: TRequest,
        delegate: io.reactivex.functions.BiConsumer<in TRequest, in StreamObserver<TResponse>>
    ): Single<TResponse> {
        // Without a signed-in session the call is never made; the stream fails at once with
        // NotAuthenticatedException, which the outer handler below reports.
        return when {
            !cache.isLoggedIn() -> Single.error<TResponse>(NotAuthenticatedException())
            else -> Single.defer(CallableDelegate(request, delegate))
                .retryWhen { errors ->
                    errors.flatMap(AuthRetryFunction(this)::invoke)
                }.doOnError { e ->
                    when {
                        // UNAUTHENTICATED is tested first, so an error that also matches account
                        // deletion only expands the sheet.
                        ErrorMatcher.hasStatusCode(e, Status.Code.UNAUTHENTICATED) -> unauthorizedPipe.relay.onNext(
                            SheetState.Expanded
                        )

                        // On account deletion the sheet is collapsed before the reset signal is
                        // sent.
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
