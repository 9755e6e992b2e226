/*
 * Backs the additional-features screen. onEnter posts Loading, resets State, and subscribes to the
 * feature list and current shortcut streams, merging each into the state LiveData.
 * toggleFeatureById and processFeature send a request to the paywall-state use case, along with
 * ActionEventHandler and ProtocolErrorHandler built on this view model. postError turns failures
 * into error effects. Signals on interactions are throttled before the profile is disabled, and
 * mainHandler holds delayed posts that onCleared drops.
 */
package com.dorbevan.clearvpn.android.presentation.features

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.dorbevan.clearvpn.android.R
import app.connection.AccountToggleUseCase
import app.connection.ConnectionStatusFlow
import app.connection.PaywallStateUseCase
import app.connection.ProfileFlagUpdater
import app.connection.ProfileHolder2
import app.connection.ProfileToggleUseCase
import app.connection.ProtocolRouteAction
import app.connection.ShortcutListStream
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutParamsUseCase
import app.core.EventRelay
import app.model.FeatureTab
import app.model.ProcessAdditionalFeatureRequest
import app.model.VpnState
import androidx.navigation.NavArgs
import io.reactivex.subjects.PublishSubject
import schedulers.MainScheduler
import features.tabs.ActionEventHandler
import features.tabs.ProtocolErrorHandler
import app.usecase.execute
import app.usecase.plusAssign
import app.vpn.ServiceStateException2
import java.util.concurrent.TimeUnit

class AdditionalFeaturesViewModel(
    val syncProfileUseCase: ProfileToggleUseCase,
    val subscribeAdditionalFeaturesUseCase: ShortcutListStream,
    val processAdditionalFeatureUseCase: PaywallStateUseCase,
    val prepareProfileUrlUseCase: ProtocolRouteAction,
    val prepareChromeExtensionUrlUseCase: AccountToggleUseCase,
    val setChromeExtOpenedUseCase: ProfileHolder2,
    val toggleEnhancerUseCase: ShortcutParamsUseCase,
    val subscribeCurrentShortcutUseCase: ConnectionStatusFlow,
    val connectShortcutUseCase: ShortcutParamsUpdater,
    val setQuickSettingsTileAddedUseCase: ProfileFlagUpdater,
    val analyticsPipe: EventRelay,
) : BaseViewModel<AdditionalFeaturesFragment.FeatureEnabler, AdditionalFeaturesViewModel.State, NavArgs>() {

    /**
     * Screen state: it starts with no features and an Inactive shortcut, which is the value
     * onEnter installs.
     */
    data class State(
        val additionalFeatures: List<FeatureTab> = emptyList(),
        val shortcut: VpnState = VpnState.Inactive,
    )

    sealed class Effect {
        object Idle : Effect()

        object Loading : AdditionalFeaturesViewModel.Effect()

        /**
         * Each error pairs a string resource with a retry action; both objects below pass an empty
         * retry lambda and do nothing on dismiss.
         */
        sealed class ErrorEffect(val retryAction: () -> Unit) : AdditionalFeaturesViewModel.Effect() {
            abstract val messageRes: Int

            abstract fun dismiss()

            abstract fun onDismissed()

            object GenericError : ErrorEffect({}) {
                override val messageRes: Int = R.string.generic_error_msg

                override fun onDismissed() {}

                override fun dismiss() {}
            }

            object NoNetworkError : ErrorEffect({}) {
                override val messageRes: Int = R.string.no_network_error_msg

                override fun onDismissed() {}

                override fun dismiss() {}
            }
        }

        object Sharing : AdditionalFeaturesViewModel.Effect()
    }

    val interactions: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Main-looper handler that ConnectShortcutAction uses for delayed posts; onCleared drops
     * everything still queued on it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val effects = MutableLiveData<Effect>()

    override fun onEnter(args: NavArgs?) {

        // Loading is posted and an empty State set before any subscription starts, so the screen
        // shows a spinner until the first feature list arrives.
        effects.postValue(Effect.Loading)
        state.value = State()

        // throttleFirst passes the first signal and drops the rest for 4000 ms on the main
        // scheduler, so five signals within 3 s disable the profile once.
        disposables += interactions
            .throttleFirst(4000L, TimeUnit.MILLISECONDS, MainScheduler.get())
            .subscribe {
                syncProfileUseCase.setProfileEnabled(false)
            }

        // Sets state directly, so LiveData needs this callback on the main thread; while state is
        // null, the shortcut update is dropped.
        disposables += subscribeCurrentShortcutUseCase.execute { shortcut ->
            state.value?.let { currentState ->
                val oldState = currentState.shortcut
                // An active shortcut keeps the state of the previous active one
                state.value = currentState.copy(
                    shortcut = if (oldState is VpnState.Active && shortcut is VpnState.Active) shortcut.copy(state = oldState.state) else shortcut
                )
            }
        }

        // If state is still null, the list seeds a fresh State; postValue applies the update later
        // on the main thread.
        disposables += subscribeAdditionalFeaturesUseCase.execute { features: List<FeatureTab> ->
            val newState = state.value?.copy(additionalFeatures = features) ?: State(features)
            state.postValue(newState)
        }
    }

    fun toggleFeatureById(id: Int, isEnabled: Boolean) {
        // Matches on each tab's order field, not its list position: id 3 picks the first tab whose
        // order is 3. An empty state or no match returns without doing anything.
        val items = state.value?.additionalFeatures ?: return
        val selectedItem = items.find { it.order == id } ?: return
        processFeature(selectedItem, isEnabled = isEnabled)
    }

    fun processFeature(
        additionalFeature: FeatureTab,
        isSecondary: Boolean = false,
        isBanner: Boolean = false,
        isEnabled: Boolean = false,
    ) {
        // isSecondary and isBanner default to false, so toggleFeatureById sets only isEnabled.
        disposables += processAdditionalFeatureUseCase.execute(
            ProcessAdditionalFeatureRequest(additionalFeature, isSecondary, isBanner, isEnabled),
            ActionEventHandler(this),
            ProtocolErrorHandler(this),
        )
    }

    /** A feature's link result, sent to the screen as its command. */
    fun openFeature(command: AdditionalFeaturesFragment.FeatureEnabler, args: android.os.Bundle?) = navigate(command, args)

    fun postError(throwable: Throwable) {
        // Only ServiceStateException2 maps to the no-network message; any other throwable shows
        // the generic one.
        val effect = if (throwable is ServiceStateException2) Effect.ErrorEffect.NoNetworkError
            else Effect.ErrorEffect.GenericError
        effects.postValue(effect)
    }

    override fun onCleared() {
        // A null token removes every pending callback and message, so delayed posts cannot run
        // after the view model is cleared.
        mainHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}
