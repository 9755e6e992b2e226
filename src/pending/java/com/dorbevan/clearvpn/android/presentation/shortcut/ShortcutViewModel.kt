package com.dorbevan.clearvpn.android.presentation.shortcut

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.o_2
import bm.h_2
import app.core.EventRelay
import app.usecase.addTo
import app.model.ServerShortcut
import app.model.ShortcutMode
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
import app.ui.shortcut.ShortcutDetailArgs
import app.ui.shortcut.ShortcutDetailState
import app.ui.shortcut.ShortcutEventObserver
import app.ui.shortcut.ShortcutStateLambda
import app.ui.shortcut.ShortcutWorkObserver
import base.BaseViewModel
import io.reactivex.subjects.PublishSubject as d_2
import androidx.navigation.NavArgs as f_2
import app.analytics.AppEvent

/**
 * Screen model for one shortcut's detail view, fed by navigation args, ping and node-selection
 * pipes and debounced search input.
 */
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
) : BaseViewModel() {

    var isReady = false
    var isSearching = false
    var isPaywallVisible = false
    var isLoading = false

    var nodeName: String? = null
    var nodeCountry: String? = null
    var nodeCity: String? = null
    var nodeAddress: String? = null

    var isFirstRun = true
    var isObserving = false
    var lastSelection: Pair<String, String> = "" to ""
    var contextProvider: (() -> Context)? = null
    var onDismissAction: () -> Unit = {}

    val connectRequests: d_2<() -> Unit> =
        o_2.d("create(...)")
    val cancelRequests: d_2<() -> Unit> =
        o_2.d("create(...)")
    val searchQueries: d_2<String> =
        o_2.d("create(...)")
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Args may be null, in which case all four node fields stay null; the initial state is set
     * before any subscription can push into it.
     */
    override fun observeState(winks: f_2?) {
        val w = winks as ShortcutDetailArgs?
        nodeName = w?.countryKey
        nodeCountry = w?.source
        nodeCity = w?.medium
        nodeAddress = w?.campaign

        state.value = ShortcutDetailState()
        // These two registrations use observers that are not tied to a lifecycle, so onCleared
        // must undo both or they keep this model alive.
        subscribePingStateUseCase.register("KEY_PING_NODES", pingStateObserver)
        subscribeSelectedNodeUseCase.nodeSelectPipe.liveData.observeForever(selectedNodeObserver)

        val ioScheduler = io.reactivex.schedulers.Schedulers.c

        val connectObserver = h_2(CountrySelectHandler(this))
        // Repeated connect or cancel taps are collapsed before work is moved off the main thread;
        // results come back on the UI scheduler.
        connectRequests
            .E()
            .D(ioScheduler)
            .s(io.reactivex.android.schedulers.AndroidSchedulers.a())
            .B(connectObserver)
        // Each observer is kept in disposables so clearing the model stops its stream.
        addTo(disposables, connectObserver)

        val cancelObserver = h_2(RunActionInvoker(this))
        cancelRequests
            .E()
            .D(ioScheduler)
            .s(io.reactivex.android.schedulers.AndroidSchedulers.a())
            .B(cancelObserver)
        addTo(disposables, cancelObserver)

        val searchObserver = h_2(SearchQueryHandler(this))
        // Search text is debounced by 400 ms, so only the last query in a burst of typing reaches
        // the handler.
        searchQueries
            .k(400L)
            .D(ioScheduler)
            .s(io.reactivex.android.schedulers.AndroidSchedulers.a())
            .B(searchObserver)
        addTo(disposables, searchObserver)

        addTo(disposables, subscribeDetailedShortcutUseCase.execute(ShortcutStateLambda(this)))
    }

    fun setConnecting(active: Boolean) {
        // Does nothing while no state has been set.
        state.value?.copy(oldSearchActive = active)?.also { state.value = it }
    }

    /**
     * Only a shortcut item location can be turned into connection params; any other location
     * leaves the connection untouched.
     */
    fun connectSelected() {
        // Only a shortcut item location can be turned into connection params
        state.value?.details?.location
            ?.let { if (it is ServerShortcut.Item) it.toWidgetModel() else null }
            ?.also { connectShortcutUseCase.applyParams(it) }
    }

    /**
     * Tapping the active hashtag clears the filter; tapping another replaces it, so at most one
     * hashtag is active. An index outside the hashtag values throws.
     */
    fun selectFilter(filterIndex: Int) {
        val current = state.value ?: return
        val oldHashtags = current.activeHashtags
        val selected = Hashtag.values()[filterIndex]
        val newHashtags = if (current.activeHashtags.contains(selected)) {
            emptyList()
        } else {
            current.details?.shortcuts?.firstOrNull {
                it.mode is ShortcutMode.Picker
            }?.also { item ->
                analyticsPipe.send(AppEvent.HashtagClicked(item.groupSlug, selected.toTagString()))
            }
            listOf(selected)
        }

        // The previous hashtags are kept so the view can compare old and new filters.
        state.value = current.copy(
            activeHashtags = newHashtags,
            oldActiveHashtags = oldHashtags,
        )
    }

    fun setRefreshing(active: Boolean) {
        state.value?.copy(
            searchActive = active,
            oldSearchActive = state.value?.searchActive ?: false
        )?.also { state.value = it }
    }

    override fun onCleared() {
        subscribePingStateUseCase.unregister(pingStateObserver)
        subscribeSelectedNodeUseCase.nodeSelectPipe.liveData.removeObserver(selectedNodeObserver)
        // Drops pending main-thread posts so none run after the model is cleared.
        mainHandler.removeCallbacksAndMessages(null)
        lastSelection = "" to ""
        isObserving = false
        contextProvider = null
        onDismissAction = {}
        isLoading = false
        super.onCleared()
    }

    /**
     * Declared after observeState, but property initializers run at construction, so both exist
     * before registration.
     */
    val selectedNodeObserver = ShortcutEventObserver(this)
    val pingStateObserver = ShortcutWorkObserver(this)
}
