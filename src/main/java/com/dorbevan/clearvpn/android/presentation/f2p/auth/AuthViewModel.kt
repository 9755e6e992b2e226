/*
 * Holds the auth chooser's UI state and turns its clicks into navigation or sign-in calls. onEnter
 * stores the modal flag and the caller, which are then forwarded in the email and sign-in bundles.
 * A Google click sets Loading and raises a one-shot event that the fragment answers with the
 * account picker. The picker's outcome returns through signInWithOauth, onOauthIgnored or
 * onOauthFailed. signInWithOauth calls the account service, stores both tokens and navigates to
 * MAIN.
 */
package com.dorbevan.clearvpn.android.presentation.f2p.auth

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.auth.AccountApi
import app.common.ViewEvent
import app.model.OauthProviderType
import app.model.OauthSignRequest
import app.model.toDomainRequest
import app.prefs.AppState
import base.BaseViewModel
import com.dorbevan.clearvpn.android.presentation.f2p.auth.AuthNewFragment.NavEvent
import com.dorbevan.clearvpn.android.presentation.signin.SignInArgs
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The auth chooser: Google signs in through the Play services account picker and the account
 * service's OauthSignIn, the web providers open the web sign-in page, email goes on to the
 * password screens.
 */
class AuthViewModel(
    private val accountApi: AccountApi,
    private val appState: AppState,
) : BaseViewModel<NavEvent, AuthViewModel.UiState, SignUpEmailFragmentArgs>() {

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        data class Error(val error: Throwable) : UiState()
    }

    val uiState get() = state

    /** Sign-ins the fragment has to start itself (the Google account picker). */
    val navigationEvents = MutableLiveData<ViewEvent<OauthProviderType>>()

    private var isModal = false
    private var caller: String? = null

    override fun onEnter(args: SignUpEmailFragmentArgs?) {
        isModal = args?.isModal ?: false
        caller = args?.caller
        // Idle is set only on the first entry, so re-entering keeps an earlier Loading or Error
        // state.
        if (state.value == null) state.value = UiState.Idle
    }

    fun onGoogleClick() {
        // Loading begins before the picker opens and lasts until a token result, onOauthIgnored or
        // onOauthFailed replaces it.
        state.value = UiState.Loading
        navigationEvents.value = ViewEvent(OauthProviderType.Google)
    }

    /** Opens the provider's web sign-in page; its result comes back as a deep link. */
    fun signInWithWeb(url: String) {
        navigate(NavEvent.SIGN_IN_WEB, Bundle().apply { putString("actionUrl", url) })
    }

    fun onContinueWithEmailClick() = navigate(NavEvent.SIGN_UP, SignInArgs(isModal, null, caller).toBundle())

    fun onSubtitleLinkClick() = navigate(NavEvent.SIGN_IN, SignInArgs(isModal, null, caller).toBundle())

    fun onCloseClick() = navigate(NavEvent.CLOSE)

    fun signInWithOauth(request: OauthSignRequest) {
        // The request runs on Schedulers.io and its callbacks are observed on the main thread,
        // which is why they can assign state.value directly.
        state.postValue(UiState.Loading)
        disposables.add(
            accountApi.oauthSignIn(request.toDomainRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tokens ->
                    appState.setAuthToken(tokens.accessToken)
                    // Both tokens are stored before the MAIN navigation, so the next screen
                    // already has them. A failed request stores the error in UiState.Error
                    // instead.
                    appState.setRefreshToken(tokens.refreshToken)
                    state.value = UiState.Idle
                    navigate(NavEvent.MAIN)
                }, { state.value = UiState.Error(it) })
        )
    }

    /** The account picker was left without an account. */
    fun onOauthIgnored() {
        // postValue lets the picker callbacks report from any thread.
        state.postValue(UiState.Idle)
    }

    fun onOauthFailed(error: Exception) {
        state.postValue(UiState.Error(error))
    }
}
