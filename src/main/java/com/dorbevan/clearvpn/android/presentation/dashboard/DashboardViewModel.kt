/*
 * Builds the dashboard screen state by merging many use-case streams into one immutable State that
 * is replaced on every update, and turns user actions into navigation or shortcut changes. onEnter
 * must run first: it seeds State, then subscribes to each stream; every handler copies the current
 * State with a single field changed. A throttled refresh subject reloads network info and app
 * usage, and a second subject runs posted lambdas on the main thread. Connection transitions and
 * offline status are reported to analyticsPipe, and every subscription goes into the inherited
 * disposables.
 */
package com.dorbevan.clearvpn.android.presentation.dashboard

import app.analytics.AppEvent
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import androidx.navigation.NavArgs
import base.BaseViewModel
import io.reactivex.internal.observers.LambdaObserver
import app.connection.BillingStateUseCase
import app.connection.ConnectionStatusFlow
import app.connection.VpnStateUseCase as DashboardStateFlow
import app.connection.EnhancerStateUseCase
import app.connection.MarketingParamsUseCase
import app.connection.NetworkStatusUseCase
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutResolveUseCase
import app.connection.ShortcutSubscriptionStream
import app.connection.ShortcutsUseCase
import app.connection.WeeklyUsageFlow
import app.core.EventRelay
import app.model.ConnectionState
import app.model.MetricsState
import app.model.NavigationTarget
import app.model.NetworkInfo
import app.model.OptimalLocationResult
import app.model.ProtectionState2
import app.model.StatsState
import app.model.ConnectionState2 as VpnConnectionState
import app.model.VpnState
import app.model.isIdle
import app.model.stateOf
import app.model.toWidgetModel
import app.navigation.ProductsNewFragmentArgs
import app.support.routeViaWebHandler
import app.usecase.addTo
import app.usecase.observe
import app.usecase.subscribe
import app.usecase.subscribeWithDefaults

class DashboardViewModel(
    private val subscribeDashboardUpdatesUseCase: ShortcutsUseCase,
    private val subscribeNetworkStatusUseCase: NetworkStatusUseCase,
    private val subscribeDashboardStateUseCase: DashboardStateFlow,
    private val getNetworkInfoUseCase: ShortcutSubscriptionStream,
    private val getAppUsageUseCase: WeeklyUsageFlow,
    private val subscribeEnhancerUseCase: EnhancerStateUseCase,
    private val subscribeCurrentShortcutUseCase: ConnectionStatusFlow,
    private val connectShortcutUseCase: ShortcutParamsUpdater,
    internal val getShortcutConnectionUseCase: ShortcutResolveUseCase,
    private val checkPaywallFlowUseCase: BillingStateUseCase,
    val prepareCompanyUrlUseCase: MarketingParamsUseCase,
    val analyticsPipe: EventRelay
) : BaseViewModel<DashboardFragment.Screen, DashboardViewModel.State, NavArgs>() {

    /**
     * Set to null in onCleared, so the ViewModel no longer holds this lambda or anything it
     * captures.
     */
    var contextProvider: (() -> Context)? = null

    /**
     * Each Unit is a request to reload network info and app usage; requests are throttled in
     * onEnter.
     */
    private val updatesSubject: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    /**
     * Lambdas pushed here run one at a time on the main thread; serialize lets callers on any
     * thread call onNext.
     */
    internal val actionSubject: io.reactivex.subjects.PublishSubject<() -> Unit> = io.reactivex.subjects.PublishSubject.create()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Becomes false 500 ms after onEnter through mainHandler.
     */
    private var firstLaunch = true

    override fun onEnter(args: NavArgs?) {
        // Every handler below updates state only through state.value?.let, so the initial State
        // must be set first or early updates are dropped.
        state.value = State()
        // Built as a LambdaObserver so it is also a Disposable that can go into disposables and be
        // disposed with the ViewModel.
        val actionObserver = LambdaObserver<() -> Unit>({ it.invoke() }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        // observeOn moves each invocation to the main thread, whatever thread emitted the lambda.
        actionSubject
            .serialize()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(actionObserver)
        disposables.addTo(actionObserver)

        // Each accepted refresh opens a new network info subscription and a new app usage
        // subscription, and both stay in disposables until it is cleared.
        val updatesObserver = LambdaObserver<Unit>({
            observeNetworkInfo()
            disposables.addTo(
                getAppUsageUseCase.observe(
                    onSuccess = { statisticsInfo ->
                        state.value?.let {
                            state.value = it.copy(appUsage = statisticsInfo)
                        }
                    }
                )
            )
        }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        // throttleFirst passes one emission, then drops others for 4000 ms; emissions at 0, 1 s,
        // 3.9 s and 4.2 s let through only those at 0 and 4.2 s.
        updatesSubject
            .throttleFirst(4000L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(updatesObserver)
        disposables.addTo(updatesObserver)

        // The first emission passes the throttle immediately, so data loads as soon as the screen
        // is entered.
        updatesSubject.onNext(Unit)

        disposables.addTo(
            subscribeCurrentShortcutUseCase
                .subscribe(
                    onSuccess = { shortcut ->
                        var newShortcut = shortcut
                        state.value?.let { state ->
                            with(state.shortcut) {
                                // An active shortcut keeps the connection state it already had
                                if (this is VpnState.Active && newShortcut is VpnState.Active) {
                                    // Only when both the old and new shortcut are Active, the new
                                    // value takes over the old oldState.
                                    newShortcut = (newShortcut as VpnState.Active).copy(oldState = this.oldState)
                                }
                            }
                            val oldState = state.shortcut
                            val netInfo = state.networkInfo

                            // Counts as a connect only when the state reaches Connected from
                            // anything other than Connected or Initial, so the first state
                            // reported at startup is never logged.
                            val isConnected = newShortcut.stateOf() == VpnConnectionState.Connected
                                    && oldState.stateOf() != VpnConnectionState.Connected
                                    && oldState.stateOf() != VpnConnectionState.Initial
                            // Counts as a disconnect when the state becomes idle from a non-idle
                            // state that is not Initial.
                            val isDisconnected =
                                newShortcut.stateOf().isIdle() && !oldState.stateOf().isIdle()
                                        && oldState.stateOf() != VpnConnectionState.Initial
                            if (isConnected || isDisconnected) {
                                analyticsPipe.send(
                                    AppEvent.ConnectionChanged(
                                        newShortcut.stateOf(),
                                        netInfo
                                    )
                                )
                            }

                            // Stores newShortcut, which may carry the oldState copied above, not
                            // the raw emission.
                            this.state.value = state.copy(shortcut = newShortcut)
                        }
                    }
                )
        )

        disposables.addTo(
            subscribeEnhancerUseCase.subscribe(
                onSuccess = { features ->
                    state.value?.let {
                        state.value = it.copy(enhancers = features)
                    }
                }
            )
        )

        disposables.addTo(
            subscribeDashboardUpdatesUseCase
                .subscribe(
                    onSuccess = {
                        observeNetworkInfo()
                    }
                )
        )

        disposables.addTo(
            subscribeDashboardStateUseCase
                .subscribe(
                    onSuccess = { statsState ->
                        state.value?.let { state ->
                            this.state.value = state.copy(statsState = statsState)
                        }
                    }
                )
        )

        disposables.addTo(
            subscribeNetworkStatusUseCase
                .subscribe(
                    onSuccess = { status ->
                        state.value?.let { state ->
                            if (status == ConnectionState.Offline) {
                                // Every Offline emission sends AppEvent.Rated before the new
                                // status is stored.
                                analyticsPipe.send(AppEvent.Rated)
                            }
                            this.state.value = state.copy(status = status)
                        }
                    }
                )
        )
        // If onCleared runs before 500 ms pass, removeCallbacksAndMessages drops this pending
        // post.
        mainHandler.postDelayed({ firstLaunch = false }, 500)
    }

    /**
     * Does nothing when State is unset or shortcutConnection is NoShortcut; also nothing when
     * toWidgetModel returns null.
     */
    fun disconnectShortcut() {
        state.value?.let { s ->
            if (s.shortcutConnection == OptimalLocationResult.NoShortcut) return@let
            val disconnect = s.shortcutConnection.toWidgetModel()
            if (disconnect != null) connectShortcutUseCase.applyParams(disconnect)
        }
    }

    /**
     * Each call adds one more paywall subscription to disposables, and the target it delivers
     * picks the route.
     */
    fun checkPaywall(context: Context, source: String) {
        disposables.addTo(checkPaywallFlowUseCase.subscribeWithDefaults(onSuccess = { target ->
            when (target) {
                is NavigationTarget.NoTarget -> {}
                is NavigationTarget.DefaultTarget -> {
                    // The caller's source is passed to the product screen as its arguments.
                    val args = ProductsNewFragmentArgs(source)
                    navigate(DashboardFragment.Screen.BILLING, args.toBundle())
                }
                is NavigationTarget.WebTarget -> {
                    // The paywall event is sent before routing, and both routeViaWebHandler
                    // callbacks lead to BILLING_WEB with the arguments they receive.
                    analyticsPipe.send(AppEvent.PaywallShown(source))
                    context.routeViaWebHandler(target.url, { arguments ->
                        navigate(DashboardFragment.Screen.BILLING_WEB, arguments)
                    }, { arguments ->
                        navigate(DashboardFragment.Screen.BILLING_WEB, arguments)
                    })
                }
            }
        }))
    }

    /**
     * Called by each accepted refresh and by every dashboard update emission; each call subscribes
     * again and adds the new subscription to disposables.
     */
    fun observeNetworkInfo() {
        disposables.addTo(
            getNetworkInfoUseCase.subscribeWithDefaults(
                onSuccess = { networkInfo ->
                    state.value?.let { state ->
                        this.state.value = state.copy(networkInfo = networkInfo)
                    }
                }
            )
        )
    }

    override fun onCleared() {
        // A null token removes every pending callback and message on mainHandler, including the
        // firstLaunch post.
        mainHandler.removeCallbacksAndMessages(null)
        contextProvider = null
        super.onCleared()
    }

    /**
     * The defaults are what the screen shows until each stream delivers its first value; onEnter
     * sets this default State before any subscription starts.
     */
    data class State(
        val status: ConnectionState = ConnectionState.Online,
        val shortcut: VpnState = VpnState.Inactive,
        val shortcutConnection: OptimalLocationResult = OptimalLocationResult.NoShortcut,
        val statsState: StatsState = StatsState.Loading,
        val networkInfo: NetworkInfo = NetworkInfo(),
        val appUsage: MetricsState = MetricsState.Loading,
        val enhancers: ProtectionState2 = ProtectionState2.UnavailableState,
    )

}
