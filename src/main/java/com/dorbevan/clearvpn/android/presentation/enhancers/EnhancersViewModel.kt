/*
 * Holds the enhancers screen state and merges three streams into it: the current connection, the
 * enhancer states and the adblock success rate. onEnter must run first, because it resets State to
 * its defaults, records the caller for analytics and starts the subscriptions, each of which
 * copies its value into State through emitState. Toggling an enhancer logs analytics, runs the
 * toggle use case and, once that reports back, reconnects the current shortcut through
 * mainHandler. Paywall results and web bundles leave the view model as navigation actions sent to
 * the fragment.
 */
package com.dorbevan.clearvpn.android.presentation.enhancers

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.analytics.AppEvent
import base.BaseViewModel
import app.connection.BillingStateUseCase
import app.connection.ConnectionStatusFlow
import app.connection.EnhancerStateUseCase
import app.connection.ShortcutCountValue
import app.connection.postDelayedApply
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutParamsUseCase
import app.core.EventRelay
import app.model.ProtectionFeature as Enhancer
import android.os.Bundle
import app.model.ProtectionState2
import app.model.ServerShortcut
import app.model.ShortcutSource
import app.model.ToggleEnhancerRequest
import app.model.VpnState
import app.model.toSummary
import app.usecase.addDisposable
import app.usecase.execute
import app.usecase.subscribeWithDefaults
import app.usecase.subscribeWithParams
import androidx.navigation.NavArgs
import ui.listeners.BillingResultHandler
import ui.listeners.EnhancersFragmentArgs

class EnhancersViewModel(
    val subscribeEnhancerUseCase: EnhancerStateUseCase,
    val toggleEnhancerUseCase: ShortcutParamsUseCase,
    val subscribeCurrentShortcutUseCase: ConnectionStatusFlow,
    val connectShortcutUseCase: ShortcutParamsUpdater,
    val checkPaywallFlowUseCase: BillingStateUseCase,
    val getAdblockSuccessRateUseCase: ShortcutCountValue,
    val analyticsPipe: EventRelay,
) : BaseViewModel<EnhancersFragment.Action, EnhancersViewModel.State, EnhancersFragmentArgs>() {

    /**
     * Caller taken from the navigation args; each analytics event falls back to "dashboard" while
     * it is null.
     */
    var source: String? = null
    var paywallShown: Boolean = false

    override fun onEnter(args: EnhancersFragmentArgs?) {
        val state = State()
        this.state.value = state

        val fragmentArgs = args as EnhancersFragmentArgs?
        source = fragmentArgs?.caller
        analyticsPipe.send(AppEvent.Viewed(source ?: "dashboard"))

        disposables.addDisposable(subscribeCurrentShortcutUseCase.execute({ current ->
            emitState { it.copy(shortcut = current) }
        }))

        disposables.addDisposable(subscribeEnhancerUseCase.execute({ enhancers ->
            emitState { it.copy(enhancers = enhancers) }
        }))

        disposables.addDisposable(getAdblockSuccessRateUseCase.subscribeWithDefaults({ rate ->
            emitState { it.copy(adblockSuccessRate = rate) }
        }))
    }

    fun toggleEnhancer(enhancer: Enhancer, isActive: Boolean) {
        // Only ClearWeb and ClearShield emit an analytics event; other enhancers are toggled
        // without one.
        when (enhancer) {
            Enhancer.ClearWeb -> analyticsPipe.send(AppEvent.MaxSpeedToggled(isActive, source ?: "dashboard"))
            Enhancer.ClearShield -> analyticsPipe.send(AppEvent.VisibilityChanged(isActive, source ?: "dashboard"))
            else -> {}
        }
        disposables.addDisposable(toggleEnhancerUseCase.subscribeWithParams(ToggleEnhancerRequest(enhancer, isActive), {
            // Ends the callback without reconnecting when state is unset or toSummary yields null.
            val summary = state.value?.shortcut?.toSummary() ?: return@subscribeWithParams
            // Streaming shortcuts are not reconnected after an enhancer change
            if ((summary as ServerShortcut.InitialShortcut).groupType != ShortcutSource.Streaming) {
                // Passes mainHandler, the handler whose queued callbacks and messages onCleared
                // removes.
                connectShortcutUseCase.postDelayedApply(mainHandler, summary)
            }
        }))
    }

    fun checkPaywall(context: Context) {
        // The subscription is kept in disposables with the others, and BillingResultHandler
        // receives this view model and the context.
        disposables.addDisposable(
            checkPaywallFlowUseCase.subscribeWithDefaults(BillingResultHandler(this, context))
        )
    }

    val mainHandler = Handler(Looper.getMainLooper())

    override fun onCleared() {
        // Discards every callback and message still queued on mainHandler before the base cleanup
        // runs, so none of them fires for a cleared view model.
        mainHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /** Applies an update to the current state (the defaults before the first one). */
    private fun emitState(update: (State) -> State) {
        // Falls back to a fresh State when none is set, so an update arriving before onEnter still
        // starts from the defaults.
        state.value = update(state.value ?: State())
    }

    /** Sends a screen action with its arguments to the fragment. */
    fun dispatch(action: EnhancersFragment.Action, args: Bundle?) = navigate(action, args)

    /** The web paywall's bundle goes to the fragment, which opens it. */
    fun handleWebBundle(action: EnhancersFragment.Action, args: Bundle) = navigate(action, args)

    /**
     * These defaults hold until each stream first emits: enhancers unavailable, connection
     * inactive and a rate of 97.
     */
    data class State(
        val enhancers: ProtectionState2 = ProtectionState2.UnavailableState,
        val shortcut: VpnState = VpnState.Inactive,
        val adblockSuccessRate: Int = 97,
    )
}
