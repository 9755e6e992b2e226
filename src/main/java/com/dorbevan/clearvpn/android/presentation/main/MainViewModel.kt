/*
 * Keeps the dashboard in step with the VPN connection. onEnter resets the state and then
 * subscribes to the connection status flow. Each update is stored next to the previous shortcut,
 * and a stats model is published under the CONNECTION source: it carries the node's country and
 * city when the shortcut is active and is empty when it is inactive. A second subscription reacts
 * to each dashboard update. It publishes Failed under the PROXY source, then subscribes to
 * dashboard stats with two callbacks bound to this view model. Every subscription is added to
 * disposables.
 */
package com.dorbevan.clearvpn.android.presentation.main

import app.connection.ConnectionStatusFlow
import app.connection.DashboardStatePublisher
import app.connection.LocationMappingUseCase
import app.connection.ShortcutsUseCase

import app.core.StateSource

import app.model.DashboardStatsModel
import app.model.StatsState
import app.model.VpnState

import app.usecase.execute
import app.usecase.plusAssign
import app.usecase.subscribeWithDefaults

import base.BaseViewModel

import androidx.navigation.NavArgs

import app.main.nav.GeoipStatsCallback as DashboardStatsCallback
import app.main.nav.GeoipErrorCallback as RateWebCallback

class MainViewModel(
    private val subscribeCurrentShortcutUseCase: ConnectionStatusFlow,
    private val subscribeDashboardUpdatesUseCase: ShortcutsUseCase,
    private val getDashboardStatsUseCase: LocationMappingUseCase,
    val pushDashboardStateUseCase: DashboardStatePublisher
) : BaseViewModel<MainFragmentNewB.Command, MainViewModel.MainStateB, NavArgs>() {

    /**
     * Alias for state, the view model's state holder.
     */
    val uiState get() = state

    /**
     * Holds the current shortcut and the one it replaced.
     */
    data class MainStateB(
        val shortcut: VpnState = VpnState.Inactive,
        val oldShortcut: VpnState = VpnState.Inactive
    )

    override fun onEnter(args: NavArgs?) {

        /**
         * Starting from Inactive/Inactive makes the first update compare against Inactive, and it
         * keeps the value non-null for the run block below.
         */
        uiState.value = MainStateB()

        val shortcutSubscriptionDisposable = subscribeCurrentShortcutUseCase.execute({
            uiState.value?.run {
                // An updated active shortcut keeps the state of the previous active one
                val currentShortcut = if (shortcut is VpnState.Active && it is VpnState.Active) {
                    it.copy(state = shortcut.state)
                } else {
                    it
                }
                uiState.value = MainStateB(
                    currentShortcut,
                    shortcut
                )

                // Exhaustive over Active and Inactive, so each update publishes exactly one stats
                // model.
                val status = when (currentShortcut) {
                    is VpnState.Active -> {
                        DashboardStatsModel(
                            countryCode = currentShortcut.nodeCountryCode,
                            cityName = currentShortcut.nodeCity
                        )
                    }
                    VpnState.Inactive -> {
                        DashboardStatsModel()
                    }
                }

                pushDashboardStateUseCase.publish(StateSource.CONNECTION, StatsState.StatsContent.Stats(status))
            }
        })

        disposables += shortcutSubscriptionDisposable
        val subscriptionDisposable = subscribeDashboardUpdatesUseCase.execute({
            pushDashboardStateUseCase.publish(StateSource.PROXY, StatsState.Failed)

            // Each dashboard emission starts another stats subscription, which joins the earlier
            // ones in disposables.
            val subscription = getDashboardStatsUseCase.subscribeWithDefaults(
                DashboardStatsCallback(this),
                RateWebCallback(this)
            )

            disposables += subscription
        })

        disposables += subscriptionDisposable
    }
}
