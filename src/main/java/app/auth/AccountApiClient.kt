/*
 * Adapts the app's account request models to AppsService gRPC calls and maps the replies back.
 * Each method builds a protobuf message from the model, or uses a message type's default instance
 * when the model carries nothing. It hands that message with a stream observer to one stub method.
 * It then maps the reply to a response model, or drops it with ignoreElement when only success or
 * failure matters. Session-opening calls use requestSingle directly and calls on an existing
 * session use retriedCall.request, so moving a method between the two helpers changes which path
 * its call takes.
 */
package app.auth

import app.api.model.AutoSignInRequestApiModel
import app.api.model.AutoSignInResponseApiModel
import app.api.model.CreateGuestAccountRequestApiModel
import app.api.model.CreateGuestAccountResponseApiModel
import app.api.model.DeleteAccountRequestApiModel
import app.api.model.DiiaLoginRequestApiModel
import app.api.model.DiiaLoginResponseApiModel
import app.api.model.EmailConfirmationRequest
import app.api.model.LocaleRequest
import app.api.model.OauthSignInRequestApiModel
import app.api.model.OauthSignInResponseApiModel
import app.api.model.RemoveDeviceRequestApiModel
import app.api.model.RequestOneTimeCodeRequestApiModel
import app.api.model.SignInWithGuestAccountRequestApiModel
import app.api.model.SignInWithGuestAccountResponseApiModel
import app.api.model.SignOutRequestApiModel
import app.api.model.TokenRequest
import app.api.model.UpdateAccountSettingsRequestApiModel
import app.api.model.UpgradeGuestAccountRequestApiModel
import app.api.model.UpgradeGuestAccountResponseApiModel
import app.api.model.VerifyOneTimeCodeRequestApiModel
import app.api.model.VerifyOneTimeCodeResponseApiModel
import app.api.model.toProto
import app.billing.AppsServiceGrpc
import app.billing.AuthRequest
import app.billing.AuthTokens
import app.billing.AuthTokens2
import app.billing.ClearRequest
import app.billing.EmailUpdate
import app.billing.EmptyMessage
import app.billing.EmptyMessage2
import app.billing.EmptyMessage3
import app.billing.EmptyMessage5
import app.billing.EmptyRequest
import app.billing.EmptyRequest2
import app.billing.EmptyResponse
import app.billing.EmptyResult
import app.billing.GuestCredentials
import app.billing.GuestId
import app.billing.NewsletterPreference
import app.billing.OneTimeCodeAuth
import app.billing.PermTokenRequest
import app.billing.PermanentTokenResponse
import app.billing.ProfileLink
import app.billing.RefreshToken
import app.billing.RegistrationRequest
import app.billing.RegistrationResponse
import app.billing.RemoveDeviceRequest
import app.billing.SignOutRequest
import app.billing.TerminationInfo
import app.billing.TokenPair
import io.reactivex.Completable
import io.reactivex.Single

/**
 * [AccountApi] over the AppsService stub. The calls that open a session (guest, sign-in, codes)
 * go out as they are; the calls made on the signed-in session go through [retriedCall], which
 * refreshes an expired session once and repeats the call.
 */
class AccountApiClient(
    val retriedCall: RemoteCallHandler,
    val stub: AppsServiceGrpc.AppsServiceStub,
) : AccountApi {

    /**
     * The request model has no fields, so the EmptyRequest default instance is sent; guestId,
     * accessToken and refreshToken are copied from the GuestCredentials reply, in that order, into
     * the response constructor.
     */
    override fun createGuestAccount(request: CreateGuestAccountRequestApiModel): Single<CreateGuestAccountResponseApiModel> =
        requestSingle<EmptyRequest, GuestCredentials>(EmptyRequest.getDefaultInstance()) { message, observer ->
            stub.createGuestAccount(message, observer)
        }
            .map { CreateGuestAccountResponseApiModel(it.guestId, it.accessToken, it.refreshToken) }

    /**
     * Only the guest id is sent; the reply's access and refresh tokens go positionally into the
     * response, so swapping the constructor parameters would swap the tokens.
     */
    override fun signInWithGuestAccount(request: SignInWithGuestAccountRequestApiModel): Single<SignInWithGuestAccountResponseApiModel> =
        requestSingle<GuestId, AuthTokens>(GuestId.newBuilder().setGuestId(request.guestId).build()) { message, observer ->
            stub.signInWithGuestAccount(message, observer)
        }
            .map { SignInWithGuestAccountResponseApiModel(it.accessToken, it.refreshToken) }

    /**
     * The model converts itself with toProto into a ClearRequest, and only the two tokens of the
     * TokenPair reply are kept.
     */
    override fun oauthSignIn(request: OauthSignInRequestApiModel): Single<OauthSignInResponseApiModel> =
        requestSingle<ClearRequest, TokenPair>(request.toProto()) { message, observer -> stub.oauthSignIn(message, observer) }
            .map { OauthSignInResponseApiModel(it.accessToken, it.refreshToken) }

    /**
     * Only the email is sent; EmptyResult has nothing to read, so ignoreElement reduces the Single
     * to a Completable that reports only completion or the call's error.
     */
    override fun requestOneTimeCode(request: RequestOneTimeCodeRequestApiModel): Completable =
        requestSingle<EmailUpdate, EmptyResult>(EmailUpdate.newBuilder().setEmail(request.email).build()) { message, observer ->
            stub.requestOneTimeCode(message, observer)
        }.ignoreElement()

    /**
     * toProto builds the OneTimeCodeAuth, and a success yields the same TokenPair reply as
     * oauthSignIn, mapped to the same two tokens.
     */
    override fun verifyOneTimeCode(request: VerifyOneTimeCodeRequestApiModel): Single<VerifyOneTimeCodeResponseApiModel> =
        requestSingle<OneTimeCodeAuth, TokenPair>(request.toProto()) { message, observer -> stub.verifyOneTimeCode(message, observer) }
            .map { VerifyOneTimeCodeResponseApiModel(it.accessToken, it.refreshToken) }

    /**
     * The permanent token is traded for a new token pair through the stub's loginByPermanentToken,
     * whose name differs from this method's.
     */
    override fun autoSignIn(request: AutoSignInRequestApiModel): Single<AutoSignInResponseApiModel> =
        requestSingle<PermTokenRequest, AuthTokens2>(PermTokenRequest.newBuilder().setPermToken(request.permanentToken).build()) { message, observer ->
            stub.loginByPermanentToken(message, observer)
        }.map { AutoSignInResponseApiModel(it.accessToken, it.refreshToken) }

    /** Sign-out names the session by its refresh token, so an expired access token does not stop it. */
    override fun signOut(request: SignOutRequestApiModel): Completable =
        requestSingle<SignOutRequest, EmptyMessage>(
            SignOutRequest.newBuilder().setSignOut(request.type.ordinal).setRefreshToken(request.refreshToken).build()
        ) { message, observer -> stub.signOut(message, observer) }.ignoreElement()

    /**
     * This call runs through retriedCall; the AuthRequest builder is passed to authMethod.applyTo,
     * which fills in the credential fields before build() fixes the message.
     */
    override fun upgradeGuestAccount(request: UpgradeGuestAccountRequestApiModel): Single<UpgradeGuestAccountResponseApiModel> =
        retriedCall.request<AuthRequest, TokenPair>(AuthRequest.newBuilder().also { request.authMethod.applyTo(it) }.build()) { message, observer ->
            stub.upgradeGuestAccount(message, observer)
        }.map { UpgradeGuestAccountResponseApiModel(it.accessToken, it.refreshToken) }

    /** Asks the server to send the account's email confirmation again. */
    override fun logEvent(request: EmailConfirmationRequest): Completable =
        retriedCall.request<EmptyMessage2, EmptyMessage5>(EmptyMessage2.getDefaultInstance(), LogoutCallback(this)).ignoreElement()

    /** The account's profile link (a web page for the signed-in account). */
    override fun fetchLocale(request: LocaleRequest): Single<String> =
        retriedCall.request<EmptyRequest2, ProfileLink>(EmptyRequest2.getDefaultInstance()) { message, observer ->
            stub.getProfileLink(message, observer)
        }
            .map { it.profileLink }

    /** A permanent token for the signed-in session, to sign in from the web. */
    override fun fetchToken(request: TokenRequest): Single<String> =
        retriedCall.request<EmptyMessage, PermanentTokenResponse>(EmptyMessage.getDefaultInstance()) { message, observer ->
            stub.generatePermanentTokenFromSession(message, observer)
        }.map { it.permanentToken }

    /**
     * Only the device id is sent; the EmptyMessage3 reply is dropped, so success is the only
     * result.
     */
    override fun removeDevice(request: RemoveDeviceRequestApiModel): Completable =
        retriedCall.request<RemoveDeviceRequest, EmptyMessage3>(RemoveDeviceRequest.newBuilder().setDeviceId(request.deviceId).build()) { message, observer ->
            stub.removeDevice(message, observer)
        }.ignoreElement()

    /**
     * An empty RegistrationRequest is sent through retriedCall, and only deepLink is taken from
     * the reply.
     */
    override fun diiaLogin(request: DiiaLoginRequestApiModel): Single<DiiaLoginResponseApiModel> =
        retriedCall.request<RegistrationRequest, RegistrationResponse>(RegistrationRequest.newBuilder().build()) { message, observer ->
            stub.diiaLogin(message, observer)
        }.map { DiiaLoginResponseApiModel(it.deepLink) }

    /**
     * Only the newsletter flag is carried: receiveNewsLetter becomes newslettersEnabled, and no
     * other account setting is in the message.
     */
    override fun updateSettings(request: UpdateAccountSettingsRequestApiModel): Completable =
        retriedCall.request<NewsletterPreference, EmptyResponse>(
            NewsletterPreference.newBuilder().setNewslettersEnabled(request.receiveNewsLetter).build()
        ) { message, observer -> stub.updateAccountSettings(message, observer) }.ignoreElement()

    /**
     * The message carries the refresh token, and the TerminationInfo reply is discarded.
     */
    override fun deleteAccount(request: DeleteAccountRequestApiModel): Completable =
        retriedCall.request<RefreshToken, TerminationInfo>(RefreshToken.newBuilder().setRefreshToken(request.refreshToken).build()) { message, observer ->
            stub.accountDeletion(message, observer)
        }.ignoreElement()

    /**
     * Fully qualified names keep app.model.SignInRequest (the input) apart from
     * app.billing.SignInRequest (the protobuf). orEmpty turns a null email or password into an
     * empty string, because protobuf setters reject null.
     */
    override fun signIn(request: app.model.SignInRequest): Single<app.api.model.SignInResponseApiModel> =
        requestSingle<app.billing.SignInRequest, TokenPair>(
            app.billing.SignInRequest.newBuilder().setEmail(request.email.orEmpty()).setPassword(request.password.orEmpty()).build()
        ) { message, observer -> stub.signIn(message, observer) }
            .map { app.api.model.SignInResponseApiModel(it.accessToken, it.refreshToken) }

    /**
     * Null handling is the same as in signIn, and the receiveNewsletter flag is added; the
     * AuthTokens3 reply maps to the same SignInResponseApiModel, so sign-up and sign-in results
     * look alike to callers.
     */
    override fun signUp(request: app.model.SignUpRequest): Single<app.api.model.SignInResponseApiModel> =
        requestSingle<app.billing.SignUpRequest, app.billing.AuthTokens3>(
            app.billing.SignUpRequest.newBuilder().setEmail(request.email.orEmpty()).setPassword(request.password.orEmpty())
                .setReceiveNewsletters(request.receiveNewsletter).build()
        ) { message, observer -> stub.signUp(message, observer) }
            .map { app.api.model.SignInResponseApiModel(it.accessToken, it.refreshToken) }

    /**
     * The reply type is protobuf's well-known Empty, so only completion or the error reaches the
     * caller.
     */
    override fun resetPassword(request: app.model.ResetPasswordRequest): Completable =
        requestSingle<EmailUpdate, com.google.protobuf.Empty>(EmailUpdate.newBuilder().setEmail(request.email).build()) { message, observer ->
            stub.resetPassword(message, observer)
        }.ignoreElement()
}
