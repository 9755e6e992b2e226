package com.dorbevan.clearvpn.android.presentation.onboarding

import app.core.EventRelay
import android.net.Uri
import base.BaseViewModel
import app.analytics.AppEvent
import app.model.CheckUserFlowRequest
import app.model.VpnAction
import androidx.navigation.NavArgs
import app.usecase.addDisposable
import app.usecase.execute
import app.usecase.executeCompletable
import app.usecase.subscribeWithDefaults
import app.connection.CheckoutUseCase
import app.connection.DeepLinkLauncher
import app.connection.ProfileIdSource
import app.connection.ProfileSyncAction

/**
 * Holds the onboarding page URL and load state, retrying a failed load once before moving on
 * through the user flow.
 */
class OnboardingViewModel(
    val prepareOnboardingUrlUseCase: ProfileIdSource,
    val completeOnboardingUseCase: ProfileSyncAction,
    val checkUserFlowUseCase: CheckoutUseCase,
    val checkDeepLinkFacadeUseCase: DeepLinkLauncher,
    val analyticsPipe: EventRelay,
) : BaseViewModel<OnboardingFragment.Destination, OnboardingViewModel.State, NavArgs>() {

    /**
     * The top safe area inset.
     */
    var safeAreaTop = 0
    /**
     * The bottom safe area inset.
     */
    var safeAreaBottom = 0

    /**
     * Loading is the default; Error is never set by this class.
     */
    sealed class PageState {
        object Ready : PageState()
        object Loading : PageState()
        object Error : PageState()
    }

    data class State(
        val onboardingUrl: String = "",
        val pageState: PageState = PageState.Loading,
        val retryCount: Int = 0
    )

    /**
     * Overrides [BaseViewModel.onEnter].
     */
    override fun onEnter(args: NavArgs?) {
        /**
         * Resets to a fresh State so the retry count and URL from an earlier visit never carry
         * over.
         */
        state.value = State()
        buildOnboardingUrl()
    }

    /**
     * Completes onboarding and then checks user flow.
     */
    fun checkUserFlowAndNavigate() {
        // The user flow is checked only after onboarding completes; if completion fails, no
        // navigation happens.
        disposables.addDisposable(
            completeOnboardingUseCase.executeCompletable(
                VpnAction.StopAction,
                {
                    // Once onboarding is completed, decides where the user goes next
                    disposables.addDisposable(
                        checkUserFlowUseCase.execute(
                            CheckUserFlowRequest(),
                            OnboardingResultHandler(this)
                        )
                    )
                }
            )
        )
    }

    /**
     * Gets the onboarding url, adds the safe area insets and the version to it and puts it into the state.
     */
    fun buildOnboardingUrl() {
        // Updates only when a state exists; if the state is null the URL is dropped.
        disposables.addDisposable(
            prepareOnboardingUrlUseCase.subscribeWithDefaults(
                { baseUrl ->
                    state.value?.let { currentState ->
                        state.value = currentState.copy(
                            onboardingUrl = Uri.parse(baseUrl)
                                .buildUpon()
                                .appendQueryParameter("safe-area-top", "$safeAreaTop")
                                .appendQueryParameter("safe-area-bottom", "$safeAreaBottom")
                                .appendQueryParameter("version", "3.3.2")
                                .build()
                                .toString(),
                            pageState = PageState.Loading
                        )
                    }
                }
            )
        )
    }

    /**
     * Tracks the event and continues with the user flow.
     */
    fun trackAndCheckFlow() {
        // The Rejected event is sent before navigation starts, so it is recorded even if the flow
        // check fails.
        analyticsPipe.send(AppEvent.Rejected)
        checkUserFlowAndNavigate()
    }

    /**
     * Does nothing while the page state is "Ready".
     * If retryCount is equal or greater than 1, it tracks the event and checks user flow.
     * Otherwise, it increments the retry count and tries to load the Onboarding page again.
     */
    fun retryLoad() {
        // A null state means onEnter has not run yet, so nothing happens.
        state.value?.let { currentState ->
            // Check if the current page state is not "Ready"
            if (currentState.pageState != PageState.Ready) {
                // Give up after one retry, otherwise retry once more
                if (currentState.retryCount > 0) {
                    trackAndCheckFlow()
                } else {
                    // The state is set to Ready before reloading, so a second retryLoad call while
                    // the reload runs does nothing.
                    state.value = currentState.copy(
                        pageState = PageState.Ready,
                        retryCount = currentState.retryCount + 1,
                    )
                    // Resend the request to load the Onboarding page
                    buildOnboardingUrl()
                }
            }
        }
    }

    /** The state under the name the screen reads it by. */
    val stateLiveData get() = state

    /** The page's skip button, or back: leave the tour through the user flow. */
    fun onSkipBtnClicked() = trackAndCheckFlow()

    /** The page reports the tour done. */
    fun onOnboardingCompleted() = checkUserFlowAndNavigate()

    fun onPageLoaded() {
        state.value?.let { state.value = it.copy(pageState = PageState.Ready) }
    }

    fun onErrorLoading() = retryLoad()

    /**
     * Overrides [BaseViewModel.onCleared].
     */
    override fun onCleared() {
        // The insets are reset so a later view model does not append stale values to the URL.
        safeAreaTop = 0
        safeAreaBottom = 0
        super.onCleared()
    }
}
