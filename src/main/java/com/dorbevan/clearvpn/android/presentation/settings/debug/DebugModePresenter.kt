/*
 * Drives the debug settings screen: it mirrors the app mode stream into state, shares debug info
 * and applies mode changes. changeAppMode reacts to the update's result by relaunching directly or
 * after a ping reset, log-out or data wipe, each finishing through its own relaunch callback
 * class. All events leave through navigate.
 */
package com.dorbevan.clearvpn.android.presentation.settings.debug

import android.os.Bundle
import base.BaseViewModel
import app.usecase.DisposableUtils
import app.usecase.execute
import app.model.ApiConfig
import app.model.ProfileChange as ConnectionStatusListener
import app.model.LogOutRequest
import app.model.ScreenAction as NodeCreds
import app.model.UpdateAppModeRequest
import androidx.navigation.NavArgs
import app.connection.AccountIdentityUseCase
import app.connection.AccountRemoveUseCase
import app.connection.AccountSignOutUseCase3
import app.connection.MarketingFlowUseCase
import app.connection.PromoFlow
import app.connection.ShortcutCompletionUseCase

class DebugModePresenter(
    val subscribeAppModeUseCase: PromoFlow,
    val updateAppModeUseCase: MarketingFlowUseCase,
    val shareDebugInfoUseCase: AccountIdentityUseCase,
    val logOutUseCase: AccountRemoveUseCase,
    val wipeUserDataUseCase: AccountSignOutUseCase3,
    val resetPingInfoUseCase: ShortcutCompletionUseCase,
) : BaseViewModel<DebugModeFragment.Event, DebugModePresenter.DebugState, NavArgs>() {

    /**
     * input is null until the first app mode emission sets it to that same mode.
     */
    data class DebugState(
        val appMode: ApiConfig = ApiConfig.UserConfig(),
        val input: ApiConfig? = null
    )

    /**
     * Every outgoing event goes through navigate; args carries payloads such as the shared debug
     * text.
     */
    fun sendEvent(event: DebugModeFragment.Event, args: Bundle? = null) = navigate(event, args)

    override fun onEnter(navArgs: NavArgs?) {
        /**
         * Set rather than posted, so the subscription below finds it and its update is not
         * overwritten later.
         */
        state.value = DebugState()

        val appModeDisposable = subscribeAppModeUseCase.execute(
            { appMode: ApiConfig ->
                state.value = state.value?.let {
                    // Either branch leaves appMode and input equal to the emitted mode; the first
                    // keeps the existing input instance, and a null state falls to the elvis
                    // default.
                    if (it.input != null && it.input == appMode) {
                        it.copy(appMode = appMode)
                    } else {
                        DebugState(appMode = appMode, input = appMode)
                    }
                } ?: DebugState(appMode = appMode, input = appMode)
            }
        )

        DisposableUtils.addTo(disposables, appModeDisposable)
    }

    /**
     * Each call starts its own request, so repeated calls can send several share events.
     */
    fun shareDebugInfo(logs: NodeCreds) {
        val shareDisposable = shareDebugInfoUseCase.execute(logs, { debugInfo: String ->
            if (debugInfo.isEmpty()) {
                sendEvent(DebugModeFragment.Event.SHARE_EMPTY)
            } else {
                sendEvent(
                    DebugModeFragment.Event.SHARE_DEBUG,
                    Bundle().apply { putString("debugContent", debugInfo) }
                )
            }
        })
        DisposableUtils.addTo(disposables, shareDisposable)
    }

    fun changeAppMode(mode: ApiConfig) {
        // Idle and Unknown need no action. Every recovery branch ends in a RELAUNCH event, either
        // directly or after its cleanup completes.
        val updateDisposable = updateAppModeUseCase.execute(UpdateAppModeRequest(mode), { connectionStatus: ConnectionStatusListener ->
            when (connectionStatus) {
                ConnectionStatusListener.Idle -> {}
                ConnectionStatusListener.Unknown -> {}
                // Nothing needs clearing first, so relaunch at once.
                ConnectionStatusListener.Action.Relaunch -> {
                    sendEvent(DebugModeFragment.Event.RELAUNCH)
                }
                // RELAUNCH waits until the ping reset completes and calls RelaunchAfterPingReset.
                ConnectionStatusListener.Action.ResetPing -> {
                    val resetPingDisposable = resetPingInfoUseCase.execute(
                        RelaunchAfterPingReset(this)
                    )
                    DisposableUtils.addTo(disposables, resetPingDisposable)
                }
                // Logs out with a default LogOutRequest before relaunching.
                ConnectionStatusListener.Action.Logout -> {
                    val logoutRequest = LogOutRequest()
                    val resetPingDisposable = logOutUseCase.execute(
                        logoutRequest, RelaunchAfterLogOut(this)
                    )
                    DisposableUtils.addTo(disposables, resetPingDisposable)
                }
                // Wipes user data, then RelaunchAfterWipe sends RELAUNCH.
                ConnectionStatusListener.Action.WipeData -> {
                    val resetPingDisposable = wipeUserDataUseCase.execute(
                        RelaunchAfterWipe(this)
                    )
                    DisposableUtils.addTo(disposables, resetPingDisposable)
                }
            }
        })
        DisposableUtils.addTo(disposables, updateDisposable)
    }
}
