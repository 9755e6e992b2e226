/*
 * Declares account, connection and billing operations as RxJava types. Single is used where one
 * value comes back, such as a token, user id, e-mail or readiness flag. Completable is used for
 * actions that only succeed or fail, and Flowable for streams such as one-time codes, events and
 * purchase refreshes. Nothing here says when work starts or on which thread; that is left to the
 * implementation.
 */
package app.vpn

import app.api.model.DiiaLoginResponseApiModel
import app.model.AutoSignInRequest
import app.model.LoginRequest
import app.model.LogOutRequest
import app.model.OauthMode
import app.model.OauthSignRequest
import app.model.RemoveDeviceRequest
import app.model.RequestOneTimeCodeRequest
import app.model.ResetPasswordRequest
import app.model.ResolveSkuRequest
import app.model.VerifyOneTimeCodeRequest as ReceiptRequest
import app.model.SignInRequest
import app.model.SignUpRequest
import app.model.UpdateAccountSettingsRequest
import app.model.WebOauthSignResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface BillingApi {

  fun observeStatus(): Single<DiiaLoginResponseApiModel>

  fun getToken(): Single<String>

  fun observeToken(): Single<String>

  fun getUserId(): Single<String>

  fun getAccountEmail(): Single<String>

  fun observeLoggedIn(): Single<Boolean>

  /**
   * Returns nothing, so callers cannot observe whether this notification succeeded.
   */
  fun notifyDiiaLogin()

  /**
   * Passes a received one-time code on to the code stream.
   */
  fun submitOtc(session: String)

  /**
   * Emissions carry only Unit, so subscribers learn that something happened but receive no data.
   */
  fun reconnect(): Flowable<kotlin.Unit>

  fun connect(): Flowable<kotlin.Unit>

  fun disconnect(): Completable

  fun deleteAccount(): Completable

  fun changePlan(request: WebOauthSignResponse): Completable

  fun applyChange(request: OauthSignRequest): Completable

  fun purchase(restorePurchase: RemoveDeviceRequest): Completable

  fun consume(request: ResetPasswordRequest): Completable

  fun unsubscribe(request: LoginRequest): Completable

  fun launch(request: AutoSignInRequest): Completable

  fun restore(request: SignUpRequest): Completable

  fun clear(): Completable

  fun subscribe(request: RequestOneTimeCodeRequest): Completable

  fun resolveSku(request: ResolveSkuRequest): Single<String>

  fun verify(request: UpdateAccountSettingsRequest): Completable

  fun acknowledge(request: SignInRequest): Completable

  /**
   * ReceiptRequest is an import alias for VerifyOneTimeCodeRequest.
   */
  fun sendReceipt(request: ReceiptRequest): Completable

  fun refreshPurchases(): Flowable<kotlin.Unit>

  fun cancelPending(): Completable

  fun restorePurchases(): Completable

  fun retry(): Completable

  /**
   * As a Flowable, this can deliver several one-time codes over one subscription.
   */
  fun observeOneTimeCode(): Flowable<String>

  fun observeEvents(): Flowable<OauthMode>

  /**
   * The force flag is handed to the implementation unchanged.
   */
  fun observeServerToken(force: Boolean): Single<String>

  fun isReady(): Single<Boolean>

  fun queryDetails(url: LogOutRequest): Completable

  fun syncPurchases(): Flowable<Unit>

  fun clearCache(): Flowable<Unit>
}
