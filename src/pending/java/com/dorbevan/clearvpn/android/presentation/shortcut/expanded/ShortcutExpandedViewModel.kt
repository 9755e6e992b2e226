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
import app.shortcut.expanded.ShortcutExpandedState
import app.shortcut.expanded.StateUpdateLambda
import app.shortcut.expanded.UpgradeClickLambda
import app.usecase.plusAssign
import base.BaseViewModel
import io.reactivex.subjects.PublishSubject as d_2
import androidx.navigation.NavArgs

class ShortcutExpandedViewModel(
    private val subscribeDetailedShortcutUseCase: ShortcutsStateUseCase,
    private val connectShortcutUseCase: ShortcutParamsUpdater,
    private val cancelShortcutConnectionUseCase: ShortcutController,
    private val disconnectShortcutUseCase: ShortcutReconnector,
    private val checkPaywallFlowUseCase: BillingStateUseCase,
    private val pushSelectedShortcutUseCase: ShortcutSelectPublisher,
    private val analyticsPipe: EventRelay
) : BaseViewModel() {

    private var pendingTitle: String? = null
    private var pendingDescription: String? = null
    private var pendingSubtitle: String? = null
    private var pendingIconUrl: String? = null

    var isPaywallVisible: Boolean = false
    var contextProvider: (() -> Context)? = null
    var isLoading: Boolean = false
    private val connectionRequests: d_2<() -> Unit> = d_2.create()
    private val cancelRequests: d_2<() -> Unit> = d_2.create()

    private val mainHandler = Handler(Looper.getMainLooper())
    private var isFirstLaunch = true

    /**
     * Args may be null; every field then stays null and no shortcut subscription is made.
     */
    override fun onNavArgs(args: NavArgs?) {
        val fragmentArgs = args as ShortcutExpandedFragmentArgs?

        pendingTitle = fragmentArgs?.caller
        pendingDescription = fragmentArgs?.utmMedium
        pendingSubtitle = fragmentArgs?.utmSource
        pendingIconUrl = fragmentArgs?.utmCampaign
        // Resets the state to a fresh value before any subscription can emit into it.
        state.value = ShortcutExpandedState()

        // Both request streams are added to disposables so they end with the view model.
        disposables += connectionRequests
            .E()
            .D(io.reactivex.schedulers.Schedulers.c)
            .s(io.reactivex.android.schedulers.AndroidSchedulers.a())
            .subscribe(UpgradeClickLambda(this))
        disposables += cancelRequests
            .E()
            .D(io.reactivex.schedulers.Schedulers.c)
            .s(io.reactivex.android.schedulers.AndroidSchedulers.a())
            .subscribe(InvokeFunctionLambda(this))
        // A group id takes precedence over a slug; an empty string counts as absent.
        disposables += when {
            !fragmentArgs?.groupId.isNullOrEmpty() -> subscribeDetailedShortcutUseCase.invoke(
                ShortcutRef.ById(fragmentArgs?.groupId!!), StateUpdateLambda(this)
            )
            !fragmentArgs?.groupSlug.isNullOrEmpty() -> subscribeDetailedShortcutUseCase.invoke(
                ShortcutRef.BySlug(fragmentArgs?.groupSlug!!), StateUpdateLambda(this)
            )
            else -> {
                // With neither id nor slug, it returns without adding a subscription.
                return
            }
        }
    }

    /**
     * Does nothing until state holds details, so a tap before loading is ignored.
     */
    fun connectSelectedShortcut() {
        state.value?.details?.run {
            ServerShortcut.InitialShortcut(
                groupId = group.id,
                groupSlug = group.slug,
                shortcutId = lastSelectedShortcut.shortcut.id,
                shortcutSlug = lastSelectedShortcut.shortcut.slug,
                clusterId = lastSelectedShortcut.cluster.clusterId,
                clusterAddress = lastSelectedShortcut.cluster.hostName,
                clusterProtocol = lastSelectedShortcut.cluster.protocolSlug,
                isPremium = lastSelectedShortcut.shortcut.premium,
                from = group.type,
                cityName = if (group.type == ShortcutSource.Picker) lastSelectedShortcut.cluster.citySlug else ""
            )
        }?.run { connectShortcutUseCase.invoke(this) }
    }

    /**
     * Drops pending main-thread callbacks and the context provider so neither outlives the view
     * model.
     */
    override fun onCleared() {
        mainHandler.removeCallbacksAndMessages(null)
        contextProvider = null
        super.onCleared()
    }
}
