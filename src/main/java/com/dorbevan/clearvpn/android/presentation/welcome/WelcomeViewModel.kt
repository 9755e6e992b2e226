package com.dorbevan.clearvpn.android.presentation.welcome

import androidx.lifecycle.MutableLiveData
import app.analytics.AppEvent
import androidx.navigation.NavArgs
import base.BaseViewModel
import com.dorbevan.clearvpn.android.R
import app.connection.CheckoutUseCase
import app.connection.DeepLinkLauncher
import app.connection.ExistingAccountCheckUseCase
import app.connection.MarketingParamsUseCase
import app.core.EventRelay
import android.content.Context
import app.usecase.addTo
import app.usecase.subscribeWithDefaults
import app.welcome.callbacks.OpenPrivacyLinkHandler
import app.welcome.callbacks.OpenTermsLinkHandler
import app.welcome.callbacks.PurchaseStarter
import app.welcome.callbacks.WelcomeErrorHandler
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs

class WelcomeViewModel(
    val signInOrCreateGuestAccountUseCase: ExistingAccountCheckUseCase,
    val checkUserFlowUseCase: CheckoutUseCase,
    val checkDeepLinkFacadeUseCase: DeepLinkLauncher,
    val prepareCompanyUrlUseCase: MarketingParamsUseCase,
    val analyticsPipe: EventRelay,
) : BaseViewModel<WelcomeFragment.WelcomeDestination, WelcomeViewModel.WelcomeUiState, NavArgs>() {

    /**
     * Loading is posted on entry and Navigating once a protection state arrives; error states
     * carry their message and callbacks.
     */
    sealed class WelcomeUiState {

        sealed class ErrorState : WelcomeUiState() {

            /**
             * Closing an error does nothing for every error state, since no subclass can override
             * this.
             */
            val onClose: () -> Unit = EmptyAction

            abstract fun onRetry()

            abstract fun onAction()

            abstract fun onDismiss()

            abstract val messageResId: Int

            /**
             * Retry, action and dismiss all do nothing here; only the message differs from
             * NoNetworkErrorState.
             */
            object GenericErrorState : ErrorState() {

                override fun onRetry() = Unit

                override fun onAction() = Unit

                override val messageResId: Int = R.string.generic_error_msg

                override fun onDismiss() = Unit
            }

            object NoNetworkErrorState : ErrorState() {

                override fun onRetry() = Unit

                override fun onAction() = Unit

                override val messageResId: Int = R.string.no_network_error_msg

                override fun onDismiss() = Unit
            }
        }

        object Loading : WelcomeUiState()

        object Idle : WelcomeUiState()

        object Navigating : WelcomeUiState()
    }

    /**
     * Both flags are reset in onCleared.
     */
    var isSignInInProgress: Boolean = false
    var isGuestInProgress: Boolean = false

    /** Set by the screen while its entry transition runs and once it has laid out. */
    var isAnimating: Boolean = false
    var isLayoutDone: Boolean = false

    /** Posted when the guest account starts being made; the screen shows its progress. */
    val signInProgress = MutableLiveData<Unit>()

    /**
     * Explore as a guest: signs in, or makes a guest account, then checks the user flow with a
     * refresh (PurchaseStarter), which picks the next screen.
     */
    fun createGuestAccount() {
        state.postValue(WelcomeUiState.Idle)
        signInProgress.postValue(Unit)
        disposables.addTo(signInOrCreateGuestAccountUseCase.subscribeWithDefaults(PurchaseStarter(this), WelcomeErrorHandler(this)))
    }

    /** Log in: the email sign-in screen. */
    fun navigateOnSignIn() {
        navigate(WelcomeFragment.WelcomeDestination.SIGN_IN, SignUpEmailFragmentArgs(caller = "welcome").toBundle())
    }

    /**
     * Terms and privacy: the page's address with the marketing parameters, opened in the browser;
     * OpenPrivacyLinkHandler falls back to TERMS, OpenTermsLinkHandler to POLICY.
     */
    fun navigateTerms(context: Context) {
        disposables.addTo(prepareCompanyUrlUseCase.execute("https://app.example/terms-of-service", OpenPrivacyLinkHandler(context, this)))
    }

    fun navigatePrivacy(context: Context) {
        disposables.addTo(prepareCompanyUrlUseCase.execute("https://app.example/privacy-policy", OpenTermsLinkHandler(context, this)))
    }

    override fun onEnter(args: NavArgs?) {
        // The analytics event is sent before the loading state is posted, once per onEnter call.
        analyticsPipe.send(AppEvent.Settings2)
        // postValue lets this run off the main thread; observers see Loading on a later
        // main-thread pass.
        state.postValue(WelcomeUiState.Loading)
    }

    override fun onCleared() {
        isSignInInProgress = false
        isGuestInProgress = false
        super.onCleared()
    }
}
