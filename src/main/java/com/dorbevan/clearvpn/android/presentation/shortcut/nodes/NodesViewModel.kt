/*
 * The ViewModel behind the shortcut node picker. `onEnter` reads the navigation arguments and
 * resets the view state. It then registers `pingStateListener` for ping updates and, when a
 * shortcut id is given, subscribes to that shortcut's expanded details. The subscription is stored
 * in `disposables`, and both callbacks receive this ViewModel. `onCleared` removes the ping
 * listener, which pairs with the `subscribe` call in `onEnter`.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut.nodes

import app.connection.NodeSelectHolder
import app.connection.SearchStateStream
import app.connection.ShortcutSelectPublisher
import app.connection.SubscribePingStateUseCase
import app.core.EventRelay
import app.model.ShortcutNodesExpandedModel
import app.ui.nodes.DetailsLoadCallback
import app.ui.nodes.ProgressStateObserver
import app.ui.nodes.ShortcutDetailNodesFragmentArgs
import app.usecase.DisposableUtils
import app.usecase.execute
import base.BaseViewModel

class NodesViewModel(
    val subscribeDetailShortcutV2ExpandedUseCase: SearchStateStream,
    val subscribePingStateUseCase: SubscribePingStateUseCase,
    val pushSelectedNodeUseCase: NodeSelectHolder,
    val pushSelectedShortcutUseCase: ShortcutSelectPublisher,
    @Suppress("UNUSED_PARAMETER") analyticsPipe: EventRelay,
) : BaseViewModel<ShortcutDetailNodesFragment.NavigationCommand, NodesViewModel.State, ShortcutDetailNodesFragmentArgs>() {

    val viewState get() = state
    /**
     * Exposes the base `navigate` so outside callers can issue navigation commands.
     */
    fun sendAction(command: ShortcutDetailNodesFragment.NavigationCommand, args: android.os.Bundle?) = navigate(command, args)

    val pingStateListener = ProgressStateObserver(this)
    var selectedNodeId: String? = null
    var pingRunning: Boolean = false

    data class State(
        val details: ShortcutNodesExpandedModel? = null,
        val pingIsRunning: Boolean = false
    )

    override fun onEnter(params: ShortcutDetailNodesFragmentArgs?) {
        params as ShortcutDetailNodesFragmentArgs?
        selectedNodeId = params?.shortcutSlug
        /**
         * Falls back to false when arguments are missing, so no shimmer appears without them.
         */
        pingRunning = params?.isV3 ?: false
        /**
         * Sets a fresh empty `State` on each entry, so details from an earlier shortcut are not
         * shown while new ones load.
         */
        viewState.value = State()
        subscribePingStateUseCase.subscribe(
            "KEY_PING_NODES",
            pingStateListener
        )
        /**
         * Without a `shortcutId`, details are never loaded and `details` stays null.
         */
        params?.shortcutId?.let { shortcutId ->
            DisposableUtils.add(
                disposables,
                subscribeDetailShortcutV2ExpandedUseCase
                    .execute(
                        shortcutId = shortcutId,
                        useCaseCallback = DetailsLoadCallback(this)
                    )
            )
        }
    }

    override fun onCleared() {
        // Unsubscribes before `super.onCleared()` so ping updates stop reaching this ViewModel
        // once it is cleared.
        subscribePingStateUseCase.unsubscribe(pingStateListener)
        super.onCleared()
    }

}
