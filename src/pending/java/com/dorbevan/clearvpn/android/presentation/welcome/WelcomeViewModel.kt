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

class WelcomeViewModel(
    val signInOrCreateGuestAccountUseCase: ExistingAccountCheckUseCase,
    val checkUserFlowUseCase: CheckoutUseCase,
    val checkDeepLinkFacadeUseCase: DeepLinkLauncher,
    val prepareCompanyUrlUseCase: MarketingParamsUseCase,
    val analyticsPipe: EventRelay,
) : BaseViewModel<WelcomeFragment.WelcomeDestination, Unit, NavArgs>() {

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
     * UI state for the screen
     */
    val state: MutableLiveData<WelcomeUiState> = MutableLiveData()

    /**
     * Both flags are reset in onCleared.
     */
    var isSignInInProgress: Boolean = false
    var isGuestInProgress: Boolean = false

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
