/*
 * Holds the protocol settings screen state: the app mode, the current shortcut and the battery
 * optimization flag. onEnter resets State and then subscribes to three streams, each added to
 * disposables. Shortcut and battery updates only copy an existing state, but an app mode update
 * can create one. selectProtocol writes a new app mode, and its callback posts a reconnect of the
 * current shortcut on a main-looper handler that onCleared empties.
 */
package com.dorbevan.clearvpn.android.presentation.settings.protocols

import app.analytics.AppEvent
import app.core.EventRelay
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavArgs
import base.BaseViewModel
import app.onboarding.BatteryOptimizationHandler
import app.usecase.execute
import app.usecase.plusAssign
import java.util.concurrent.TimeUnit
import app.model.ApiConfig
import app.model.VpnState
import app.model.UpdateAppModeRequest
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference
import io.reactivex.subjects.PublishSubject
import schedulers.MainScheduler
import app.connection.ConnectionStatusFlow
import app.connection.MarketingFlowUseCase
import app.connection.PromoFlow
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutReconnector
import app.connection.ShortcutResolveUseCase
import app.connection.postDelayedApply
import app.model.toSummary

class ProtocolsViewModel(
	val subscribeAppModeUseCase: PromoFlow,
	val updateAppModeUseCase: MarketingFlowUseCase,
	val subscribeCurrentShortcutUseCase: ConnectionStatusFlow,
	val getShortcutConnectionUseCase: ShortcutResolveUseCase,
	val connectShortcutUseCase: ShortcutParamsUpdater,
	val disconnectShortcutUseCase: ShortcutReconnector,
	val batteryOptimizationDelegate: BatteryOptimizationHandler,
	val analyticsPipe: EventRelay
) : BaseViewModel<ProtocolsSettingsFragment.ProtocolsAction, ProtocolsViewModel.State, NavArgs>() {

	/**
	 * The defaults are a user config, an inactive shortcut and a false battery flag, shown until
	 * the streams report.
	 */
	data class State(
		val appMode: ApiConfig = ApiConfig.UserConfig(),
		val shortcut: VpnState = VpnState.Inactive,
		val isIgnoringBatteryOptimization: Boolean = false,
	)

	/**
	 * Bound to the main looper, so posted reconnects run on the UI thread.
	 */
	private val handler = Handler(Looper.getMainLooper())

	private val actionRelay = PublishSubject.create<Unit>()

	override fun onEnter(args: NavArgs?) {
		/**
		 * Reset on each entry so values from an earlier entry don't carry over; the shortcut
		 * subscription below needs a non-null state to apply anything.
		 */
		state.value = State()

		/**
		 * Each relay item restarts a 4000 ms timer. Both an item and the timeout error refresh the
		 * battery flag, and the timeout error also ends this subscription.
		 */
		disposables += actionRelay
			.timeout(4000, TimeUnit.MILLISECONDS, MainScheduler.get())
			.subscribe({ updateBatteryOptimization() }, { updateBatteryOptimization() })

		disposables += subscribeCurrentShortcutUseCase.execute({
			var newShortcut = it
			// Shortcut updates that arrive while no state exists are dropped.
			state.value?.let { current ->
				val currentShortcut = current.shortcut
				// When an Active(state = A) is followed by an incoming Active(state = B), the
				// stored value keeps state A; any other pair is replaced as received.
				if (currentShortcut is VpnState.Active && newShortcut is VpnState.Active) {
					newShortcut = newShortcut.copy(state = currentShortcut.state)
				}
				state.value = current.copy(shortcut = newShortcut)
			}
		})

		// Without a state yet, a fresh one is created around the received app mode
		disposables += subscribeAppModeUseCase.execute({
			state.value = state.value?.copy(appMode = it) ?: State(appMode = it)
		})
	}

	override fun onCleared() {
		// A null token removes every callback and message posted to this handler.
		handler.removeCallbacksAndMessages(null)
		super.onCleared()
	}

	fun updateBatteryOptimization() {
		// Does nothing without a state; otherwise it reads the handler's current answer each time
		// it is called.
		state.value?.let {
			state.value = it.copy(isIgnoringBatteryOptimization = batteryOptimizationDelegate.isIgnoringBatteryOptimizations)
		}
	}

	/** Stores the chosen protocol in the app mode; the current shortcut is then reconnected to use it. */
	fun selectProtocol(preference: ProtocolPreference) {
		// Calls made before a state exists, and repeated picks of the current preference, send
		// neither the analytics event nor the app mode update.
		val current = state.value ?: return
		if (current.appMode.protocolPreference == preference) return
		analyticsPipe.track(AppEvent.ProtocolPreferenceChanged(preference.analyticsName()))
		// The shortcut is read when the callback runs, not when the protocol was chosen; with no
		// state or a null summary, nothing is posted.
		disposables += updateAppModeUseCase.execute(UpdateAppModeRequest(current.appMode.withProtocolPreference(preference)), {
			// Posted on the handler, so onCleared drops a reconnect still pending.
			state.value?.shortcut?.toSummary()?.let { connectShortcutUseCase.postDelayedApply(handler, it) }
		})
	}
}
