/*
 * Drives the shortcut detail screen. onEnter resets the state, hooks up the ping and
 * node-selection observers, and wires three request streams to handlers on the main thread;
 * onCleared removes those observer hooks. Connect and cancel requests go through PublishSubjects
 * with distinctUntilChanged, search queries are debounced, and the detailed-shortcut stream feeds
 * ShortcutStateLambda. selectFilter, startVpn, setRefreshing and setConnecting each replace
 * state.value with a changed copy and do nothing while it is null. Anything pushed into the
 * subjects before onEnter subscribes is dropped, since a PublishSubject keeps no values.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.reactivex.subjects.PublishSubject
import app.core.EventRelay
import app.usecase.addTo
import app.model.ShortcutMode
import app.model.ScIdWithClusterModel
import app.model.toWidgetModel
import app.connection.BillingStateUseCase
import app.connection.NodeSelectHolder2
import app.connection.PingNodesUseCase
import app.connection.ShortcutController
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutReconnector
import app.connection.ShortcutSelectPublisher
import app.connection.ShortcutStateUseCase
import app.connection.SubscribePingStateUseCase
import app.ui.shortcut.CountrySelectHandler
import app.ui.shortcut.Hashtag
import app.ui.shortcut.RunActionInvoker
import app.ui.shortcut.SearchQueryHandler
import app.ui.shortcut.ShortcutDetailFragmentArgs as ShortcutDetailArgs
import app.ui.shortcut.ShortcutDetailState
import app.ui.shortcut.ShortcutEventObserver
import app.ui.shortcut.ShortcutStateLambda
import app.ui.shortcut.ShortcutWorkObserver
import base.BaseViewModel
import app.analytics.AppEvent

class ShortcutViewModel(
    val subscribeDetailedShortcutUseCase: ShortcutStateUseCase,
    val connectShortcutUseCase: ShortcutParamsUpdater,
    val cancelShortcutConnectionUseCase: ShortcutController,
    val disconnectShortcutUseCase: ShortcutReconnector,
    val checkPaywallFlowUseCase: BillingStateUseCase,
    val pingNodesUseCase: PingNodesUseCase,
    val subscribePingStateUseCase: SubscribePingStateUseCase,
    val subscribeSelectedNodeUseCase: NodeSelectHolder2,
    val pushSelectedShortcutUseCase: ShortcutSelectPublisher,
    val analyticsPipe: EventRelay,
) : BaseViewModel<ShortcutCommand, ShortcutDetailState, ShortcutDetailArgs>() {

    var isReady = false
    var isSearching = false
    var isPaywallVisible = false
    var isLoading = false

    var nodeName: String? = null
    var nodeCountry: String? = null
    var nodeCity: String? = null
    var nodeAddress: String? = null

    /**
     * Starts true and is set false only by startVpn; onCleared leaves it as it is.
     */
    var isFirstRun = true
    var isObserving = false
    var lastSelection: Pair<String, String> = "" to ""
    var contextProvider: (() -> Context)? = null
    var onDismissAction: () -> Unit = {}

    val connectRequests: PublishSubject<() -> Unit> =
        PublishSubject.create()
    val cancelRequests: PublishSubject<() -> Unit> =
        PublishSubject.create()
    val searchQueries: PublishSubject<String> =
        PublishSubject.create()
    /**
     * Bound to the main looper; onCleared clears everything still queued on it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /** The screen state under the name the detail screen's actions read it by. */
    val stateFlow get() = state

    /**
     * With null args, all four node fields become null.
     */
    override fun onEnter(winks: ShortcutDetailArgs?) {
        val w = winks as ShortcutDetailArgs?
        nodeName = w?.caller
        nodeCountry = w?.utmMedium
        nodeCity = w?.utmSource
        nodeAddress = w?.utmCampaign

        // Each entry starts from a fresh default state, so any earlier selection or hashtags are
        // dropped.
        state.value = ShortcutDetailState()
        subscribePingStateUseCase.register("KEY_PING_NODES", pingStateObserver)
        // observeForever is not tied to a lifecycle, so onCleared must remove this same observer
        // instance.
        subscribeSelectedNodeUseCase.nodeSelectPipe.liveData.observeForever(selectedNodeObserver)

        val ioScheduler = io.reactivex.schedulers.Schedulers.io()

        // Handlers run on the main thread. distinctUntilChanged drops a request equal to the
        // previous one, but startVpn sends a new anonymous object each time, which compares by
        // identity, so its requests always pass.
        val connectObserver = lambdaObserver(CountrySelectHandler(this))
        connectRequests
            .distinctUntilChanged()
            .subscribeOn(ioScheduler)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(connectObserver)
        addTo(disposables, connectObserver)

        val cancelObserver = lambdaObserver(RunActionInvoker(this))
        cancelRequests
            .distinctUntilChanged()
            .subscribeOn(ioScheduler)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(cancelObserver)
        addTo(disposables, cancelObserver)

        val searchObserver = lambdaObserver(SearchQueryHandler(this))
        // Only the last query after 400 ms of quiet gets through; typing "a", "ab", "abc" quickly
        // delivers just "abc".
        searchQueries
            .debounce(400L, java.util.concurrent.TimeUnit.MILLISECONDS)
            .subscribeOn(ioScheduler)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(searchObserver)
        addTo(disposables, searchObserver)

        // The returned subscription joins the others in disposables.
        addTo(disposables, subscribeDetailedShortcutUseCase.execute(ShortcutStateLambda(this)))
    }

    fun setConnecting(active: Boolean) {
        // Changes only oldSearchActive and keeps every other field.
        state.value?.copy(oldSearchActive = active)?.also { state.value = it }
    }

    fun connectSelected() {
        // Only a shortcut item location can be turned into connection params
        state.value?.details?.lastSelectedShortcut
            ?.toWidgetModel()
            ?.also { connectShortcutUseCase.applyParams(it) }
    }

    /**
     * filterIndex must lie in 0 until Hashtag.values().size, or the array lookup throws.
     */
    fun selectFilter(filterIndex: Int) {
        val current = state.value ?: return
        val oldHashtags = current.activeHashtags
        val selected = Hashtag.values()[filterIndex]
        // Acts as a single-choice toggle: with [A] active, tapping A gives [] and tapping B gives
        // [B].
        val newHashtags = if (current.activeHashtags.contains(selected)) {
            emptyList()
        } else {
            // The analytics event goes out only when some shortcut is in Picker mode, using the
            // first such item's groupSlug, and only when a tag is being turned on.
            current.details?.shortcuts?.firstOrNull {
                it.mode is ShortcutMode.Picker
            }?.also { item ->
                analyticsPipe.send(AppEvent.HashtagClicked(item.groupSlug, selected.toTagString()))
            }
            listOf(selected)
        }

        // The previous hashtags are kept alongside the new ones so both can be compared.
        state.value = current.copy(
            activeHashtags = newHashtags,
            oldActiveHashtags = oldHashtags,
        )
    }

    /**
     * A node picked on the nodes screen becomes the user's selection within its shortcut, and its
     * connection is requested as a tap on connect would.
     */
    fun startVpn(node: ScIdWithClusterModel) {
        val current = state.value ?: return
        // A node whose group and shortcut id match no listed shortcut is ignored silently.
        val item = current.details?.shortcuts?.firstOrNull {
            it.groupId == node.groupId && it.shortcut.shortcut.id == node.scId
        } ?: return
        // Only the cluster inside the matched shortcut is replaced by the picked node's cluster.
        state.value = current.copy(userSelectedShortcut = item.copy(shortcut = item.shortcut.copy(cluster = node.cluster)))
        isFirstRun = false
        // A new object each call, so the connect stream treats every call as a separate request.
        connectRequests.onNext(object : () -> Unit { override fun invoke() {} })
    }

    fun setRefreshing(active: Boolean) {
        // The current searchActive is saved into oldSearchActive before it is overwritten.
        state.value?.copy(
            searchActive = active,
            oldSearchActive = state.value?.searchActive ?: false
        )?.also { state.value = it }
    }

    override fun onCleared() {
        subscribePingStateUseCase.unregister(pingStateObserver)
        subscribeSelectedNodeUseCase.nodeSelectPipe.liveData.removeObserver(selectedNodeObserver)
        // A null token removes all pending callbacks and messages on this handler.
        mainHandler.removeCallbacksAndMessages(null)
        lastSelection = "" to ""
        isObserving = false
        contextProvider = null
        onDismissAction = {}
        isLoading = false
        // Local fields are reset first and the base class clean-up runs last.
        super.onCleared()
    }

    /**
     * Initialized during construction, before onEnter can run, so register and observeForever get
     * these exact instances, and onCleared removes the same ones.
     */
    val selectedNodeObserver = ShortcutEventObserver(this)
    val pingStateObserver = ShortcutWorkObserver(this)
}

/** An observer that hands each item to [onNext], as `subscribe(onNext)` does. */
private fun <T : Any> lambdaObserver(onNext: (T) -> Unit) =
    io.reactivex.internal.observers.LambdaObserver<T>(
        { onNext(it) }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
    )
