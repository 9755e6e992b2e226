/*
 * Drives the sign-in screen. It holds the screen state and per-field errors as LiveData, and runs
 * the password and provider sign-ins on the IO scheduler with results delivered on the main
 * thread. It also maps clicks to navigation commands with argument bundles. Both sign-ins end in
 * onSignedIn, which stores the tokens before navigating to main.
 */
package com.dorbevan.clearvpn.android.presentation.signin

import androidx.lifecycle.MutableLiveData
import app.api.model.SignInResponseApiModel
import app.auth.AccountApi
import app.model.OauthSignRequest
import app.model.SignInRequest
import app.model.toDomainRequest
import app.prefs.AppState
import base.BaseViewModel
import com.dorbevan.clearvpn.android.presentation.forgot.ForgotPasswordArgs
import com.dorbevan.clearvpn.android.presentation.signin.SignInNewFragment.Command
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs
import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Email and password sign-in through the account service's SignIn; a provider's sign-in
 * (reported by the sign-in handler) through OauthSignIn. A session that opens is stored and the
 * main screen follows.
 */
class SignInViewModel(
    private val accountApi: AccountApi,
    private val appState: AppState,
    val credentialsValidator: CredentialsValidator,
) : BaseViewModel<Command, SignInViewModel.State, SignInArgs>() {

    /**
     * Error.Generic is set by the sign-in callbacks; Actionable carries an action with the error.
     */
    sealed class State {
        object Idle : State()
        object Loading : State()
        sealed class Error : State() {
            object Generic : Error()
            data class Actionable(val action: () -> Unit) : Error()
        }
    }

    /** Each field's check result; null while unchecked. */
    data class Errors(val emailError: EmailValidationResult? = null, val passwordError: EmailValidationResult? = null)

    /**
     * Starts with both marks null, so no field is flagged before a check.
     */
    val errors = MutableLiveData(Errors())

    val subscriptions get() = disposables

    var closeOnBack = false
    var forwardedFlag = false
    var caller: String? = null
    var wasKeyboardVisible = false

    /** The password sign-in: the session's tokens go to onSuccess, a failure to onError. */
    inner class SignInUseCase {
        /**
         * Subscribing starts the call; the caller keeps the returned Disposable in order to cancel
         * it.
         */
        fun execute(request: SignInRequest, onSuccess: Consumer<SignInResponseApiModel>, onError: Consumer<Throwable>): Disposable =
            accountApi.signIn(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError)
    }

    /** A provider's sign-in, with the request and its result handlers in one callback. */
    inner class OAuthSignInUseCase {
        fun execute(callback: OAuthSignInCallback): Disposable =
            accountApi.oauthSignIn(callback.request.toDomainRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSignedIn(it.accessToken, it.refreshToken) }, callback)
    }

    val signInUseCase = SignInUseCase()
    val oauthSignInUseCase = OAuthSignInUseCase()

    /**
     * State is reset only when it is unset, so re-entering with an existing view model keeps its
     * current state.
     */
    override fun onEnter(args: SignInArgs?) {
        closeOnBack = args?.isModal ?: false
        caller = args?.caller
        if (state.value == null) state.value = State.Idle
    }

    fun sendCommand(command: Command) = navigate(command)

    fun navigateTo(command: Command, args: Bundle?) = navigate(command, args)

    /**
     * The tokens are stored before navigating, so the main screen starts with a session in place.
     */
    fun onSignedIn(accessToken: String, refreshToken: String) {
        appState.setAuthToken(accessToken)
        appState.setRefreshToken(refreshToken)
        state.value = State.Idle
        navigate(Command.MAIN)
    }

    fun onForgotPasswordClick(email: String) {
        // Only a valid address is passed on; for example, "abc" sends null as the prefilled email.
        val prefilled = if (credentialsValidator.validateEmail(email) == EmailValidationResult.Valid) email else null
        navigate(Command.FORGOT, ForgotPasswordArgs(prefilled, caller).toBundle())
    }

    /**
     * closeOnBack fills the isModal slot and forwardedFlag fills the isForDiia slot; the email is
     * left null.
     */
    fun onSignUpClick() =
        navigate(Command.SIGN_UP_EMAIL, SignUpEmailFragmentArgs(closeOnBack, forwardedFlag, caller, null).toBundle())

    /**
     * Opens the terms page through the web sign-in command, with the address stored under
     * actionUrl.
     */
    fun onTermsClick() = navigate(Command.SIGN_IN_WEB, Bundle().apply { putString("actionUrl", TERMS_URL) })

    companion object {
        const val TERMS_URL = "https://service.example/terms-of-service"
    }
}
