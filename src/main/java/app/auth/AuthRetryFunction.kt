/*
 * Turns a failed call's error into a Flowable of retry signals. UNAUTHENTICATED errors start one
 * shared session refresh through the handler's stub, and every other error passes through
 * unchanged. The shared state lives on the RemoteCallHandler: inFlight makes sure only one refresh
 * runs, authSubject carries its outcome to every waiting caller, and cache holds the access and
 * refresh tokens. A caller that arrives while a refresh is running skips the setup and subscribes
 * to the same subject.
 */
package app.auth

import app.api.model.RefreshTokenRequestApiModel
import app.api.model.toService
import app.vpn.ErrorMatcher
import app.vpn.NotAuthenticatedException
import app.billing.RefreshRequest
import app.billing.SessionTokens
import io.grpc.Status
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class AuthRetryFunction(val authHandler: RemoteCallHandler) : (Throwable) -> Flowable<Boolean> {

    override fun invoke(error: Throwable): Flowable<Boolean> {
        return if (ErrorMatcher.hasStatusCode(error, Status.Code.UNAUTHENTICATED)) {
            // Only the first caller starts a token refresh; later callers wait on the shared subject.
            if (authHandler.inFlight.compareAndSet(false, true)) {
                // Each refresh gets a new BehaviorSubject, and it replays its last value or error,
                // so a caller that subscribes after the refresh finished still sees the outcome.
                authHandler.authSubject = io.reactivex.subjects.BehaviorSubject.create()

                // With no refresh token stored, no network call is made: waiting callers get
                // NotAuthenticatedException and the flag is released at once.
                if (authHandler.cache.getRefreshToken().isEmpty()) {
                    authHandler.authSubject.onError(NotAuthenticatedException())
                    authHandler.inFlight.compareAndSet(true, false)
                } else {
                    val refreshToken = authHandler.cache.getRefreshToken()
                    val paramRequest = RefreshTokenRequestApiModel(refreshToken)

                    authHandler.disposable = requestSingle<RefreshRequest, SessionTokens>(paramRequest.toService()) { request, observer ->
                        authHandler.stub.refreshSession(request, observer)
                    }
                        .map(SessionResponseMapper::apply)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ authTokens ->
                            authHandler.cache.setAuthToken(authTokens.accessToken); authHandler.cache.setRefreshToken(authTokens.refreshToken)
                            // The flag is released before onNext. A retried call that fails again
                            // then starts a new refresh instead of joining this subject and
                            // receiving its replayed true.
                            authHandler.inFlight.compareAndSet(true, false)
                            authHandler.authSubject.onNext(true)
                        }) { t ->
                            if (ErrorMatcher.hasStatusCode(t, Status.Code.UNAUTHENTICATED)) {
                                // A gRPC UNAUTHENTICATED status and an HTTP 401 both become
                                // NotAuthenticatedException.
                                authHandler.authSubject.onError(NotAuthenticatedException())
                            } else if (ErrorMatcher.hasHttpCode(t, 401)) {
                                authHandler.authSubject.onError(NotAuthenticatedException())
                            } else {
                                // Any other failure (a deleted account, no network) reaches the
                                // waiting callers as it is.
                                authHandler.authSubject.onError(t)
                            }
                            authHandler.inFlight.compareAndSet(true, false)
                        }
                }
            }

            // The starting caller and every joining caller return this same subject, and LATEST
            // keeps only its newest value under backpressure.
            authHandler.authSubject.toFlowable(BackpressureStrategy.LATEST)
        } else {
            Flowable.error(error)
        }
    }

}
