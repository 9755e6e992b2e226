/*
 * Holds the screen state for one expanded shortcut group and turns user taps into connection
 * requests. onEnter copies the arguments into pending fields, resets the state, subscribes two
 * PublishSubject queues to main-thread handlers, and subscribes to the group's details by id or
 * slug. A tapped row is stored as userSelectedShortcut and its callback goes into
 * connectionRequests, while cancel and disconnect push their work into cancelRequests.
 * connectSelectedShortcut then builds an InitialShortcut from the current details and passes it to
 * applyParams. onEnter must run before any tap, since a PublishSubject drops items that arrive
 * before it has a subscriber.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut.expanded

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.connection.BillingStateUseCase
import app.connection.ShortcutController
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutReconnector
import app.connection.ShortcutSelectPublisher
import app.connection.ShortcutsStateUseCase
import app.core.EventRelay
import app.model.ServerShortcut
import app.model.ShortcutRef
import app.model.ShortcutSource
import app.shortcut.expanded.InvokeFunctionLambda
import app.shortcut.expanded.ShortcutExpandedFragmentArgs
import app.shortcut.expanded.State as ShortcutExpandedState
import app.shortcut.expanded.StateUpdateLambda
import app.shortcut.expanded.UpgradeClickLambda
import app.usecase.plusAssign
import base.BaseViewModel
import io.reactivex.subjects.PublishSubject
import androidx.navigation.NavArgs

class ShortcutExpandedViewModel(
    private val subscribeDetailedShortcutUseCase: ShortcutsStateUseCase,
    private val connectShortcutUseCase: ShortcutParamsUpdater,
    private val cancelShortcutConnectionUseCase: ShortcutController,
    private val disconnectShortcutUseCase: ShortcutReconnector,
    private val checkPaywallFlowUseCase: BillingStateUseCase,
    val pushSelectedShortcutUseCase: ShortcutSelectPublisher,
    val analyticsPipe: EventRelay
) : BaseViewModel<ShortcutExpandedFragment.Action, ShortcutExpandedState, ShortcutExpandedFragmentArgs>() {

    /**
     * These four fields are copied from the caller and utm arguments in onEnter, and are all null
     * when the arguments are null.
     */
    var pendingTitle: String? = null
    var pendingDescription: String? = null
    var pendingSubtitle: String? = null
    var pendingIconUrl: String? = null

    var isPaywallVisible: Boolean = false
    var contextProvider: (() -> Context)? = null
    var isLoading: Boolean = false
    /**
     * distinctUntilChanged in onEnter drops a callback equal to the one emitted just before it, so
     * the same function object sent twice in a row is delivered once.
     */
    private val connectionRequests: PublishSubject<() -> Unit> = PublishSubject.create()
    private val cancelRequests: PublishSubject<() -> Unit> = PublishSubject.create()

    /**
     * Any callbacks posted to this handler are removed in onCleared.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    var isFirstLaunch = true

    override fun onEnter(args: ShortcutExpandedFragmentArgs?) {
        val fragmentArgs = args as ShortcutExpandedFragmentArgs?

        pendingTitle = fragmentArgs?.caller
        pendingDescription = fragmentArgs?.utmMedium
        pendingSubtitle = fragmentArgs?.utmSource
        pendingIconUrl = fragmentArgs?.utmCampaign
        // A fresh default state is set before the subscriptions, so the details stream starts from
        // an empty screen.
        state.value = ShortcutExpandedState()

        // Each queued connection callback is handed to the main thread before it reaches
        // UpgradeClickLambda.
        disposables += connectionRequests
            .distinctUntilChanged()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(UpgradeClickLambda(this))
        disposables += cancelRequests
            .distinctUntilChanged()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(InvokeFunctionLambda(this))
        // A group id wins over a slug; with a null or empty id and the slug "x", the lookup is
        // BySlug("x").
        disposables += when {
            !fragmentArgs?.groupId.isNullOrEmpty() -> subscribeDetailedShortcutUseCase.execute(
                ShortcutRef.ById(fragmentArgs?.groupId!!), StateUpdateLambda(this)
            )
            !fragmentArgs?.groupSlug.isNullOrEmpty() -> subscribeDetailedShortcutUseCase.execute(
                ShortcutRef.BySlug(fragmentArgs?.groupSlug!!), StateUpdateLambda(this)
            )
            else -> {
                // With neither an id nor a slug, onEnter returns here, so no details subscription
                // is added and the state stays at its default.
                return
            }
        }
    }

    fun connectSelectedShortcut() {
        state.value?.details?.run {
            // The user's tapped row takes precedence over the last selection stored in the
            // details.
            val lastSelectedShortcut = this@ShortcutExpandedViewModel.state.value?.userSelectedShortcut ?: this.lastSelectedShortcut
            // nodeSlug carries the city slug only for Picker groups; every other group type sends
            // an empty string.
            ServerShortcut.InitialShortcut(
                groupId = group.id,
                groupSlug = group.slug,
                shortcutId = lastSelectedShortcut.shortcut.id,
                shortcutSlug = lastSelectedShortcut.shortcut.slug,
                nodeId = lastSelectedShortcut.cluster.id,
                nodeAddress = lastSelectedShortcut.cluster.hostName,
                nodeProtocol = lastSelectedShortcut.cluster.protocolSlug,
                premium = lastSelectedShortcut.shortcut.premium,
                groupType = group.type,
                nodeSlug = if (group.type == ShortcutSource.Picker) lastSelectedShortcut.cluster.citySlug else ""
            )
        }?.run { connectShortcutUseCase.applyParams(this) }
    }

    /** The screen state, under the name the screen's handlers read it by. */
    val stateLiveData get() = state

    /** The paywall check that a paid row goes through. */
    val catalog get() = checkPaywallFlowUseCase

    /** A web paywall's result goes back to the screen as its command. */
    fun sendAnalytics(action: ShortcutExpandedFragment.Action, args: android.os.Bundle) = navigate(action, args)

    /**
     * Runs the given callback right away on the calling thread.
     */
    fun invokeFunction(action: () -> Unit) = action()

    /** A tapped row becomes the user's pick and its connection is requested. */
    fun onSelectShortcut(shortcutId: String, onVpnRequest: () -> Unit) {
        // Returns without any change when there is no state yet, or when the id matches none of
        // the loaded rows.
        val current = state.value ?: return
        val item = current.details?.shortcuts?.firstOrNull { it.shortcut.id == shortcutId } ?: return
        state.value = current.copy(userSelectedShortcut = item)
        // The state is updated first, so the pick is already stored when the callback is queued.
        connectionRequests.onNext(onVpnRequest)
    }

    /**
     * Cancelling and disconnecting share one queue, so both go through the same
     * distinctUntilChanged filter and reach the main thread in the order they were sent.
     */
    fun cancelConnection() = cancelRequests.onNext { cancelShortcutConnectionUseCase.refresh() }

    fun disconnect() = cancelRequests.onNext { disconnectShortcutUseCase.resetShortcuts() }

    /**
     * The handler and the context provider are released before the base class clears its
     * disposables.
     */
    override fun onCleared() {
        mainHandler.removeCallbacksAndMessages(null)
        contextProvider = null
        super.onCleared()
    }
}
