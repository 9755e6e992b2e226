/*
 * Manages the account session against a gRPC-backed account service and exposes the app's shared
 * relays as streams for sign-in, sign-out and one-time-code flows. Most network operations first
 * ask networkProfiler whether the device is online and fail at once with ServiceStateException2
 * when it is not, while the two sign-out paths complete quietly instead. Successful sign-ins write
 * refresh and access tokens into cache, which later reads of that cache depend on. Server errors
 * are converted to local exception types by testing ErrorMatcher conditions in a fixed order. The
 * remaining methods build OAuth and login URLs from cached host and device values, fetching a
 * permanent token first when one is needed.
 */
package app.vpn

import android.net.Uri
import com.google.gson.Gson
import app.core.EventRelay
import app.core.NavigationRelay
import app.core.RefreshSignals
import app.core.ResetSignals
import app.core.RetrySignals
import app.core.ScreenSignals
import app.core.SheetState
import app.core.TextRelay
import io.grpc.Status
import app.model.OauthMode as AuthEvent
import app.model.AutoSignInRequest
import app.model.LogOutRequest
import app.model.LogOutType
import app.model.LoginRequest
import app.model.OauthMode
import app.model.OauthProvider as OauthPlatform
import app.model.OauthSignRequest
import app.model.RemoveDeviceRequest
import app.model.RequestOneTimeCodeRequest
import app.model.ResetPasswordRequest
import app.model.ResolveSkuRequest
import app.model.SignInRequest
import app.model.SignUpRequest
import app.model.UpdateAccountSettingsRequest
import app.model.VerifyOneTimeCodeRequest
import app.model.WebOauthSignResponse
import app.model.toDomainRequest
import app.prefs.AppState
import io.reactivex.subjects.PublishSubject
import app.api.model.AutoSignInRequestApiModel
import app.api.model.CreateGuestAccountRequestApiModel as CallToActionMapperKt
import app.api.model.DiiaLoginResponseApiModel
import app.api.model.SignOutRequestApiModel as LogoutRequestApiModel
import app.api.model.NodeCredentialsWrapperApiModel
import app.api.model.OauthSignInResponseApiModel
import app.api.model.DiiaLoginRequestApiModel as ProductMappingKt
import app.api.model.RemoveDeviceRequestApiModel
import app.api.model.RequestOneTimeCodeRequestApiModel
import app.api.model.SignInWithGuestAccountRequestApiModel
import app.api.model.SignOutRequestApiModel as SignOutRequest
import app.api.model.SignOutTypeApiModel
import app.api.model.UpdateAccountSettingsRequestApiModel
import app.api.model.UserTokensWrapperApiModel
import app.api.model.VerifyOneTimeCodeRequestApiModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import app.auth.AccountApi
import app.auth.NetworkProfiler
import app.analytics.AppEvent
import java.util.Objects

/**
 * Declared as a BillingApi, but its overrides wrap account calls on api and reads and writes on
 * cache. Most network methods return a cold Completable, Single or Flowable, but the connectivity
 * check runs at call time rather than at subscription. A result created while offline therefore
 * stays an error even if the network returns before anyone subscribes.
 */
class AccountRepository(
    private val api: AccountApi,
    private val networkProfiler: NetworkProfiler,
    private val unauthorizedPipe: NavigationRelay,
    private val accountDeletedPipe: ResetSignals,
    private val diiaLoginCompletedPipe: ScreenSignals,
    private val autologinWallStartPipe: RetrySignals,
    private val autologinWallCancelPipe: RefreshSignals,
    private val oneTimeCodePipe: TextRelay,
    val cache: AppState,
    private val gson: Gson,
    val analyticsPipe: EventRelay,
) : BillingApi {

    /**
     * Because this is a PublishSubject, only subscribers that are present when launch emits
     * AuthEvent.Idle receive it, and nothing is replayed to later subscribers. observeEvents is
     * the read side of this subject.
     */
    val loginStateSubject =
        PublishSubject.create<AuthEvent>()

    /**
     * Overwritten on every resolveSku call, before any URL is built, so it holds the newest
     * request even if building the URL later fails.
     */
    var lastOauthRequest: ResolveSkuRequest? = null


    /**
     * With LATEST backpressure, a slow subscriber sees only the newest relay event, and events in
     * between are dropped.
     */
    override fun connect(): Flowable<Unit> =
        accountDeletedPipe.relay.toFlowable(io.reactivex.BackpressureStrategy.LATEST)


    /**
     * When offline the api is never called. A NOT_FOUND status becomes TunnelStateException, and
     * every other error passes through unchanged.
     */
    override fun disconnect(): Completable {
        if (!networkProfiler.isConnected()) {
            return Completable.error(ServiceStateException2())
        }

        return api.logEvent(app.api.model.EmailConfirmationRequest()).onErrorResumeNext { error ->
            if (ErrorMatcher.hasStatusCode(error, Status.Code.NOT_FOUND)) {
                return@onErrorResumeNext Completable.error(TunnelStateException())
            }
            Completable.error(error)
        }
    }

    /** Deletes the account on the server, then clears the session as sign-out does. */
    override fun deleteAccount(): Completable =
        api.deleteAccount(app.api.model.DeleteAccountRequestApiModel(cache.getRefreshToken())).doOnComplete(ServiceRunnable(this))

    /**
     * TokenSaver runs as the action when the Completable is subscribed, and StatePublisher runs
     * only if that action finishes without throwing.
     */
    override fun changePlan(response: WebOauthSignResponse): Completable {
        return Completable.fromAction(TokenSaver(this, response))
            .doOnComplete(StatePublisher(this))
    }

    /**
     * Offline requests fail before any call is made. Code and email go to the server in the order
     * that VerifyOneTimeCodeRequestApiModel's constructor takes them.
     */
    override fun sendReceipt(request: VerifyOneTimeCodeRequest): Completable {
        if (!networkProfiler.isConnected()) {
            return Completable.error(ServiceStateException2())
        }

        val email = request.email
        val code = request.code
        val call = api.verifyOneTimeCode(VerifyOneTimeCodeRequestApiModel(code, email))
        // doOnSuccess runs before ignoreElement signals completion, so the protocol name is
        // cleared and both tokens are stored before any subscriber sees success.
        val saved = call.doOnSuccess {
            cache.setProtocolName("")
            cache.setRefreshToken(it.refreshToken)
            cache.setAuthToken(it.accessToken)
        }

        // The checks run in order. An error that matches isAccountDeleted yields
        // CacheStateException even if it also carries RESOURCE_EXHAUSTED or INVALID_ARGUMENT.
        return saved.ignoreElement().onErrorResumeNext { error ->
            if (ErrorMatcher.isAccountDeleted(error)) {
                return@onErrorResumeNext Completable.error(CacheStateException())
            }
            if (ErrorMatcher.hasStatusCode(error, Status.Code.RESOURCE_EXHAUSTED)) {
                return@onErrorResumeNext Completable.error(ServiceStateException())
            }
            if (ErrorMatcher.hasStatusCode(error, Status.Code.INVALID_ARGUMENT)) {
                return@onErrorResumeNext Completable.error(SessionStateException())
            }
            Completable.error(error)
        }
    }

    /**
     * Follows the same pattern as sendReceipt but stores tokens through saveSession. Here
     * RESOURCE_EXHAUSTED is tested before the deleted-account check, so an error matching both
     * becomes ServiceStateException.
     */
    override fun applyChange(request: OauthSignRequest): Completable {
        if (!networkProfiler.isConnected()) {
            return Completable.error(ServiceStateException2())
        }

        val call = api.oauthSignIn(request.toDomainRequest())
        val saved = call.doOnSuccess(this::saveSession)

        return saved.ignoreElement().onErrorResumeNext { error ->
            if (ErrorMatcher.hasStatusCode(error, Status.Code.RESOURCE_EXHAUSTED)) {
                return@onErrorResumeNext Completable.error(ServiceStateException())
            }
            if (ErrorMatcher.isAccountDeleted(error)) {
                return@onErrorResumeNext Completable.error(CacheStateException())
            }
            Completable.error(error)
        }
    }

    /**
     * When offline this completes without touching the server and without running either local
     * step. Once online, onErrorComplete swallows any sign-out failure, so the local steps still
     * run after a server error.
     */
    override fun cancelPending(): Completable {
        if (!networkProfiler.isConnected()) {
            return Completable.complete()
        }

        // ServiceRunnable runs on completion and ServiceStopRunnable is subscribed only after it,
        // so the two always run in that order.
        return api.signOut(LogoutRequestApiModel(SignOutTypeApiModel.CURRENT, cache.getRefreshToken()))
            .onErrorComplete()
            .doOnComplete(ServiceRunnable(this))
            .andThen(Completable.fromAction(ServiceStopRunnable(this)))
    }

    override fun restore(request: SignUpRequest): Completable {
        return if (networkProfiler.isConnected()) {
            Objects.requireNonNull(request)
            throw NullPointerException()
        } else {
            Completable.error(ServiceStateException2())
        }
    }

    /**
     * For each unauthorized event, an Expanded sheet state first sends AppEvent.Exit. The event
     * then continues only while cache.isTrialActive() is true at that moment, and passing it sends
     * Feedback and resets the token. Because the filter comes after the first doOnNext, Exit can
     * be sent even for events that are later dropped.
     */
    override fun reconnect(): Flowable<Unit> =
        unauthorizedPipe.relay
            .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            .doOnNext {
                when (it) {
                    is SheetState.Expanded -> analyticsPipe.send(AppEvent.Exit)
                    else -> Unit
                }
            }
            .filter { cache.isTrialActive() }
            .doOnNext {
                analyticsPipe.send(AppEvent.Feedback)
            }
            .flatMap {
                cache.resetToken()
                Flowable.just(Unit)
            }

    /**
     * The Feedback event is sent when this method is called, not when the returned Completable is
     * subscribed. ServiceRunnable runs only on subscription, and again on every resubscription.
     */
    override fun restorePurchases(): Completable {
        analyticsPipe.send(AppEvent.Feedback)

        return Completable.fromAction(
            ServiceRunnable(this)
        )
    }

    override fun refreshPurchases(): Flowable<Unit> =
        autologinWallCancelPipe.relay.toFlowable(io.reactivex.BackpressureStrategy.LATEST)


    override fun acknowledge(request: SignInRequest): Completable {
        if (!networkProfiler.isConnected()) {
            return Completable.error(ServiceStateException2())
        }
        Objects.requireNonNull(request)
        throw NullPointerException()
    }

    override fun consume(request: ResetPasswordRequest): Completable {
        return if (networkProfiler.isConnected()) {
            Objects.requireNonNull(request)
            throw NullPointerException()
        } else {
            Completable.error(ServiceStateException2())
        }
    }

    /**
     * Shares fetchDeviceToken with observeToken, so it fails with ServiceStateException2 when
     * offline.
     */
    override fun getToken(): Single<String> = fetchDeviceToken()

    override fun notifyDiiaLogin() {
        diiaLoginCompletedPipe.relay.onNext(Unit)
    }

    /**
     * Enable builds the login URL immediately and works offline. Upgrade depends on
     * fetchPermToken, so it fails when offline, and it falls back to the login URL when the server
     * returns an empty token.
     */
    override fun resolveSku(request: ResolveSkuRequest): Single<String> {
        lastOauthRequest = request

        return when (request.mode) {
            ResolveSkuRequest.Mode.Enable -> Single.just(
                buildDeviceUrl(
                    buildOauthUri("https://%1\$s/apps/v1/account/oauth/%2\$s/login", request.platform),
                    {}
                )
            )

            ResolveSkuRequest.Mode.Upgrade -> fetchPermToken().map { token ->
                if (token.isEmpty()) {
                    buildDeviceUrl(
                        buildOauthUri("https://%1\$s/apps/v1/account/oauth/%2\$s/login", request.platform),
                        {}
                    )
                } else {
                    // Only this branch uses the upgrade path and attaches the token through
                    // PermanentTokenAppender, which is applied after the device parameters.
                    buildDeviceUrl(
                        buildOauthUri("https://%1\$s/apps/v1/account/oauth/%2\$s/upgrade", request.platform),
                        PermanentTokenAppender(token)
                    )
                }
            }
        }
    }

    /**
     * Reads the same relay that submitOtc writes to, so a submitted code reaches current
     * subscribers. With LATEST backpressure, a slow consumer sees only the newest code.
     */
    override fun observeOneTimeCode(): Flowable<String> =
        oneTimeCodePipe.relay.toFlowable(io.reactivex.BackpressureStrategy.LATEST)

    override fun observeEvents(): Flowable<AuthEvent> =
        loginStateSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)

    override fun submitOtc(otc: String) {
        oneTimeCodePipe.relay.onNext(otc)
    }

    /**
     * Adds add_new_device=true to the fetched value, leaving its existing query intact. For
     * example, "…?a=1" becomes "…?a=1&add_new_device=true".
     */
    override fun observeToken(): Single<String> = fetchDeviceToken()
        .map { token ->
            "${Uri.parse(token).buildUpon().appendQueryParameter("add_new_device", "true").build()}"
        }

    /**
     * The request object is built before the connectivity check, but it is sent only when the
     * device is online.
     */
    override fun observeStatus(): Single<DiiaLoginResponseApiModel> {
        val request = ProductMappingKt()

        return if (networkProfiler.isConnected()) {
            api.diiaLogin(request)
        } else {
            Single.error(ServiceStateException2())
        }
    }


    /**
     * Removes the device with the id taken from the request, with no mapping of server errors.
     */
    override fun purchase(request: RemoveDeviceRequest): Completable {
        if (!networkProfiler.isConnected()) {
            return Completable.error(ServiceStateException2())
        }

        return api.removeDevice(RemoveDeviceRequestApiModel(request.deviceId))
    }


    /**
     * Stores the tokens and then emits AuthEvent.Idle on loginStateSubject, all before completion.
     * It uses the same error order as applyChange.
     */
    override fun launch(request: AutoSignInRequest): Completable {
        if (!networkProfiler.isConnected()) {
            return Completable.error(ServiceStateException2())
        }

        val call = api.autoSignIn(AutoSignInRequestApiModel(request.permanentToken))
        val saved = call.doOnSuccess {
            cache.setProtocolName("")
            cache.setRefreshToken(it.refreshToken)
            cache.setAuthToken(it.accessToken)
            loginStateSubject.onNext(AuthEvent.Idle)
        }

        return saved.ignoreElement().onErrorResumeNext { error ->
            if (ErrorMatcher.hasStatusCode(error, Status.Code.RESOURCE_EXHAUSTED)) {
                return@onErrorResumeNext Completable.error(ServiceStateException())
            }
            if (ErrorMatcher.isAccountDeleted(error)) {
                return@onErrorResumeNext Completable.error(CacheStateException())
            }
            Completable.error(error)
        }
    }

    /**
     * Single.just reads both tokens when this method is called, so resubscribing does not pick up
     * later cache changes. If only one token is empty, for example an empty access token with
     * refresh token "r", the JSON still carries both fields.
     */
    override fun getUserId(): Single<String> {
        val accessToken = Single.just(cache.getAccessToken())
        val refreshToken = Single.just(cache.getRefreshToken())
        val zipped = Single.zip(accessToken, refreshToken) { access, refresh ->
            UserTokensWrapperApiModel(access, refresh)
        }

        // Empty result only when both values are missing
        return zipped.map { tokens ->
            if (tokens.accessToken.isEmpty() && tokens.refreshToken.isEmpty())
                ""
            else
                gson.toJson(tokens)
        }
    }


    /**
     * Despite its name, this returns the node username and password serialized as
     * NodeCredentialsWrapperApiModel, and the locals named language and region hold those two
     * values. Like getUserId, it reads them once at call time.
     */
    override fun getAccountEmail(): Single<String> {
        val language = Single.just(cache.getNodeUsername())
        val region = Single.just(cache.getNodePassword())
        val zipped = Single.zip(language, region) { language, region ->
            NodeCredentialsWrapperApiModel(language, region)
        }

        // Empty result only when both values are missing
        return zipped.map { credentials ->
            if (credentials.login.isEmpty() && credentials.password.isEmpty())
                ""
            else
                gson.toJson(credentials)
        }
    }


    /**
     * The flag is captured when this method is called, not at subscription.
     */
    override fun observeLoggedIn(): Single<Boolean> =
        Single.just(cache.isTrialActive())


    override fun subscribe(request: RequestOneTimeCodeRequest): Completable =
        if (networkProfiler.isConnected()) {
            api.requestOneTimeCode(RequestOneTimeCodeRequestApiModel(email = request.email))
        } else {
            Completable.error(ServiceStateException2())
        }


    /**
     * Offline calls return ServiceStateException2 without reaching the api. Otherwise the result
     * is whatever api.fetchLocale returns for an empty LocaleRequest.
     */
    private fun fetchDeviceToken(): Single<String> {
        if (!networkProfiler.isConnected()) {
            return Single.error(ServiceStateException2())
        }
        val request = app.api.model.LocaleRequest()
        return api.fetchLocale(request)
    }


    override fun verify(request: UpdateAccountSettingsRequest): Completable {
        return if (networkProfiler.isConnected()) {
            api.updateSettings(UpdateAccountSettingsRequestApiModel(receiveNewsLetter = request.newsLetterOptIn))
        } else {
            Completable.error(ServiceStateException2())
        }
    }

    /**
     * The guest branch appends the raw text "&guest" to the already encoded query, giving a bare
     * flag after app-identity. It needs no network. The other branch needs fetchPermToken and
     * falls back to the plain login URL when the token is empty.
     */
    override fun observeServerToken(guest: Boolean): Single<String> {
        val url: Single<String> = when (guest) {
            true -> Single.just(buildAppLoginUrl { it.encodedQuery("${it.build().encodedQuery}&guest") })

            false -> fetchPermToken().map { token ->
                if (token.isEmpty()) {
                    buildAppLoginUrl {}
                } else {
                    buildAppLoginUrl(PermTokenAppender(token))
                }
            }
        }

        return url
    }

    /**
     * Readiness means only that a guest id is stored. It is not checked against the
     * server.
     */
    override fun isReady(): Single<Boolean> = Single.just(cache.getGuestId().isNotEmpty())

    /**
     * Public and shared by resolveSku and observeServerToken. Both treat an empty token as "no
     * permanent token" and build the plain login URL.
     */
    fun fetchPermToken(): Single<String> {
        if (!networkProfiler.isConnected()) {
            return Single.error(ServiceStateException2())
        }

        val request = app.api.model.TokenRequest()
        return api.fetchToken(request)
    }

    /**
     * Both server messages that report an existing account map to the same
     * ConnectionStateException. Because the status code is checked together with the message, any
     * other INVALID_ARGUMENT or ALREADY_EXISTS error passes through unchanged.
     */
    override fun unsubscribe(request: LoginRequest): Completable {
        if (!networkProfiler.isConnected()) {
            return Completable.error(ServiceStateException2())
        }

        val call = api.upgradeGuestAccount(app.api.model.UpgradeGuestAccountRequestApiModel(request.toResult()))
        val saved = call.doOnSuccess {
            cache.setProtocolName("")
            cache.setRefreshToken(it.refreshToken)
            cache.setAuthToken(it.accessToken)
        }

        return saved.ignoreElement().onErrorResumeNext { error ->
            if (ErrorMatcher.hasStatusMessage(error, Status.Code.INVALID_ARGUMENT, "ErrAccountAlreadyExists")) {
                return@onErrorResumeNext Completable.error(ConnectionStateException())
            }
            if (ErrorMatcher.hasStatusMessage(error, Status.Code.ALREADY_EXISTS, "email already exist")) {
                return@onErrorResumeNext Completable.error(ConnectionStateException())
            }
            Completable.error(error)
        }
    }

    /**
     * Signs in with the stored guest id. Unlike the other sign-in paths, it leaves the protocol
     * name untouched. Only an UNAUTHENTICATED error with the "Unauthenticated" message becomes
     * ConnectionStateException2.
     */
    override fun clear(): Completable {
        return if (!networkProfiler.isConnected()) {
            Completable.error(ServiceStateException2())
        } else {
            val request = SignInWithGuestAccountRequestApiModel(cache.getGuestId())

            val call = api.signInWithGuestAccount(request)
            val saved = call.doOnSuccess {
                cache.setRefreshToken(it.refreshToken)
                cache.setAuthToken(it.accessToken)
            }

            saved.ignoreElement().onErrorResumeNext { error ->
                if (ErrorMatcher.hasStatusMessage(error, Status.Code.UNAUTHENTICATED, "Unauthenticated")) {
                    return@onErrorResumeNext Completable.error(ConnectionStateException2())
                }
                Completable.error(error)
            }
        }
    }

    override fun syncPurchases(): Flowable<Unit> {
        return autologinWallStartPipe.relay.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    override fun clearCache(): Flowable<Unit> {
        return diiaLoginCompletedPipe.relay.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    /**
     * Stores the returned guestId through setProtocolName, the same setter the other sign-in paths
     * set to "". Errors reach the subscriber without any mapping.
     */
    override fun retry(): Completable {
        if (!networkProfiler.isConnected()) {
            return Completable.error(ServiceStateException2())
        }

        val request = CallToActionMapperKt()
        val call = api.createGuestAccount(request)
        val saved = call.doOnSuccess {
            cache.setProtocolName(it.guestId)
            cache.setRefreshToken(it.refreshToken)
            cache.setAuthToken(it.accessToken)
        }

        return saved.ignoreElement()
    }


    /**
     * Maps Default to CURRENT and Forced to GLOBAL before calling signOut. When offline it
     * completes with no local steps. When online, server failures are swallowed, then
     * ConnectedRunnable runs on completion and ServiceRunnable runs after it.
     */
    override fun queryDetails(request: LogOutRequest): Completable {
        if (!networkProfiler.isConnected()) {
            return Completable.complete()
        }

        val refreshToken = cache.getRefreshToken()
        val type = request.type

        val typeParam = when (type) {
            LogOutType.Default -> SignOutTypeApiModel.CURRENT
            LogOutType.Forced -> SignOutTypeApiModel.GLOBAL
        }

        return api.signOut(SignOutRequest(typeParam, refreshToken))
            .onErrorComplete()
            .doOnComplete(ConnectedRunnable(this))
            .andThen(Completable.fromAction(ServiceRunnable(this)))
    }

    /**
     * Used only by applyChange, and it performs the same three cache writes that the inline blocks
     * in the other sign-in methods perform.
     */
    private fun saveSession(response: OauthSignInResponseApiModel) {
        cache.setProtocolName("")
        cache.setRefreshToken(response.refreshToken)
        cache.setAuthToken(response.accessToken)
    }

    /**
     * The cached host fills the first format slot and "apple" or "setapp" fills the second. The
     * when has no else branch, so any new OauthPlatform value requires a change here.
     */
    private fun buildOauthUri(template: String, platform: OauthPlatform): Uri {
        val platformStr = when (platform) {
            OauthPlatform.Apple -> "apple"
            OauthPlatform.Setapp -> "setapp"
        }

        val urlStr = String.format(
            template,
            cache.getHost(),
            platformStr
        )

        return Uri.parse(urlStr)
    }

    /**
     * Starts from a fixed base carrying app-identity and lets the caller mutate the builder before
     * the URL is built. Whatever the caller adds therefore follows app-identity.
     */
    private fun buildAppLoginUrl(append: (Uri.Builder) -> Unit): String {
        val uri = Uri.parse("https://portal.example/h/to-chrome")
        val builder = uri.buildUpon()
            .appendQueryParameter("app-identity", "com.example.client")

        append(builder)
        return builder.build().toString()
    }

    /**
     * Device parameters are added in a fixed order, so anything the append lambda adds, such as a
     * token, comes after platform=android. Uri.Builder percent-encodes the cached device values.
     */
    private fun buildDeviceUrl(baseUri: Uri, append: (Uri.Builder) -> Unit): String {
        val db = baseUri.buildUpon()
            .appendQueryParameter("app-identity", "com.example.client")
            .appendQueryParameter("device-uuid", cache.getStoredDeviceId())
            .appendQueryParameter("device-model", cache.getDeviceModel())
            .appendQueryParameter("device-name", cache.getDeviceName())
            .appendQueryParameter("platform", "android")

        append(db)
        return db.build().toString()
    }
}
