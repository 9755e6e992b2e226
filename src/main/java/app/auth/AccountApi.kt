/*
 * Declares the account and session calls as RxJava types. Calls that yield data return a Single,
 * which emits one response or an error. Calls that only report success or failure return a
 * Completable. The request and response models come from app.api.model, apart from signIn, signUp
 * and resetPassword, which take app.model requests.
 */
package app.auth

import app.api.model.EmailConfirmationRequest as AppEvent
import app.api.model.LocaleRequest
import app.api.model.AutoSignInRequestApiModel
import app.api.model.AutoSignInResponseApiModel
import app.api.model.CreateGuestAccountRequestApiModel
import app.api.model.CreateGuestAccountResponseApiModel
import app.api.model.DeleteAccountRequestApiModel
import app.api.model.DiiaLoginRequestApiModel
import app.api.model.DiiaLoginResponseApiModel
import app.api.model.OauthSignInRequestApiModel
import app.api.model.OauthSignInResponseApiModel
import app.api.model.RemoveDeviceRequestApiModel
import app.api.model.RequestOneTimeCodeRequestApiModel
import app.api.model.SignInWithGuestAccountRequestApiModel
import app.api.model.SignInWithGuestAccountResponseApiModel
import app.api.model.SignOutRequestApiModel as SignOutRequest
import app.api.model.UpdateAccountSettingsRequestApiModel
import app.api.model.UpgradeGuestAccountRequestApiModel
import app.api.model.UpgradeGuestAccountResponseApiModel
import app.api.model.VerifyOneTimeCodeRequestApiModel
import app.api.model.VerifyOneTimeCodeResponseApiModel
import io.reactivex.Completable
import io.reactivex.Single
import app.api.model.TokenRequest

interface AccountApi {
  fun upgradeGuestAccount(request: UpgradeGuestAccountRequestApiModel): Single<UpgradeGuestAccountResponseApiModel>
  /**
   * The parameter is the EmailConfirmationRequest model, imported under the alias AppEvent, so
   * callers pass that type here.
   */
  fun logEvent(request: AppEvent): Completable
  /**
   * Unlike most calls here, this one emits a plain String rather than a response model.
   */
  fun fetchLocale(request: LocaleRequest): Single<String>
  fun requestOneTimeCode(request: RequestOneTimeCodeRequestApiModel): Completable
  fun removeDevice(request: RemoveDeviceRequestApiModel): Completable
  fun signInWithGuestAccount(request: SignInWithGuestAccountRequestApiModel): Single<SignInWithGuestAccountResponseApiModel>
  /**
   * SignOutRequest is an import alias for SignOutRequestApiModel.
   */
  fun signOut(request: SignOutRequest): Completable
  fun oauthSignIn(request: OauthSignInRequestApiModel): Single<OauthSignInResponseApiModel>
  fun diiaLogin(request: DiiaLoginRequestApiModel): Single<DiiaLoginResponseApiModel>
  fun updateSettings(request: UpdateAccountSettingsRequestApiModel): Completable
  fun autoSignIn(request: AutoSignInRequestApiModel): Single<AutoSignInResponseApiModel>
  fun verifyOneTimeCode(request: VerifyOneTimeCodeRequestApiModel): Single<VerifyOneTimeCodeResponseApiModel>
  fun createGuestAccount(request: CreateGuestAccountRequestApiModel): Single<CreateGuestAccountResponseApiModel>
  /**
   * Like fetchLocale, this emits a bare String instead of a response model.
   */
  fun fetchToken(request: TokenRequest): Single<String>
  fun deleteAccount(request: DeleteAccountRequestApiModel): Completable
  /**
   * signIn and signUp both emit the same SignInResponseApiModel, so callers can handle both
   * results the same way.
   */
  fun signIn(request: app.model.SignInRequest): Single<app.api.model.SignInResponseApiModel>
  fun signUp(request: app.model.SignUpRequest): Single<app.api.model.SignInResponseApiModel>
  /** Asks the server to mail the address a password reset link. */
  fun resetPassword(request: app.model.ResetPasswordRequest): Completable
}
