/*
 * Creates an account from the stored arguments' email and the typed password. submitPassword
 * rejects short passwords and ignores repeat taps while loading. It calls accountApi.signUp on the
 * io scheduler and handles the result on the main thread. On success both tokens go to appState
 * before MAIN is navigated to; on failure a readable message is posted for the snackbar. onEnter
 * has to run first, or the request carries the default null email.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import androidx.lifecycle.MutableLiveData
import app.auth.AccountApi
import app.model.SignUpRequest
import app.prefs.AppState
import base.BaseViewModel
import com.dorbevan.clearvpn.android.presentation.signup.SignUpPasswordFragment.Command
import io.grpc.Status
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Creates the account from the address of the previous step and the password typed here,
 * through the account service's SignUp; the session it opens is stored and the main screen
 * follows.
 */
class SignUpPasswordViewModel(
    private val accountApi: AccountApi,
    private val appState: AppState,
) : BaseViewModel<Command, Unit, SignUpPasswordArgs>() {

    /**
     * Guards against parallel requests, and is cleared in both result branches.
     */
    val isLoading = MutableLiveData(false)

    /** Messages for the snackbar, shown once each. */
    val errorMessage = MutableLiveData<String>()

    /** True while the typed password is too short to submit. */
    val passwordError = MutableLiveData(false)

    var keyboardWasVisible = false

    /**
     * Defaults until onEnter runs; a null argument set also gives the defaults.
     */
    private var args = SignUpPasswordArgs()

    override fun onEnter(args: SignUpPasswordArgs?) {
        this.args = args ?: SignUpPasswordArgs()
    }

    fun submitPassword(password: String) {
        // Passwords need at least eight characters, as on the sign-in screen
        if (password.length < 8) {
            // A password of seven characters sets the flag and sends nothing.
            passwordError.value = true
            return
        }
        // A second tap while a request is running is ignored.
        if (isLoading.value == true) return
        isLoading.value = true
        disposables.add(
            accountApi.signUp(SignUpRequest(args.email, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tokens ->
                    appState.setAuthToken(tokens.accessToken)
                    // Both tokens are stored before navigating, so the next screen starts signed
                    // in.
                    appState.setRefreshToken(tokens.refreshToken)
                    isLoading.value = false
                    navigate(Command.MAIN)
                }, { error ->
                    isLoading.value = false
                    // The gRPC status description comes first, then the exception's message, then
                    // its toString, so the text is never null.
                    errorMessage.value = Status.fromThrowable(error).description ?: error.message ?: error.toString()
                })
        )
    }

    fun onPasswordChanged() {
        // Writes only on a change, so observers are not told about an error cleared twice.
        if (passwordError.value == true) passwordError.value = false
    }

    /**
     * closeOnBack picks CLOSE over BACK.
     */
    fun onBackClick() = navigate(if (args.closeOnBack) Command.CLOSE else Command.BACK)

    /**
     * With closeOnBack true, the sign-in screen gets back hidden and close shown; caller is
     * carried over and entryType keeps its default 0.
     */
    fun onSignInClick() =
        navigate(Command.SIGN_IN, ResetPasswordArgs(!args.closeOnBack, args.closeOnBack, args.caller).toBundle())
}
