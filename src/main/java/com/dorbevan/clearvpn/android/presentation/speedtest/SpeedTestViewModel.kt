/*
 * Drives the speed test screen by keeping one immutable State in the base view model's state
 * holder and replacing it with a copy whenever a stream delivers a shortcut, connection status,
 * stats or network info update. onEnter must run first, because it seeds the State that every
 * handler copies from, and handlers skip updates while that state is null. startObserving
 * subscribes to ping and download results and then starts the test. stopTest disposes the results
 * subscription, optionally reports the outcome to analytics, and stops the test. The nested State
 * derives the shown speeds and panel state from the download and upload results and their sample
 * lists.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import app.analytics.AppEvent
import app.connection.ConnectionStatusFlow
import app.connection.NetworkStatusUseCase
import app.connection.ShortcutHolder
import app.connection.ShortcutHolder2
import app.connection.ShortcutStateUseCase3
import app.connection.ShortcutSubscriptionStream
import app.connection.ShortcutUsageFlow
import app.connection.ShortcutsUseCase
import app.connection.VpnStateUseCase as SubscribeDashboardStateUseCase
import app.core.EventRelay
import app.model.ConnectionState
import app.model.ConnectionState2
import app.model.NetworkInfo2
import app.model.OptimalLocationResult
import app.model.PanelState
import app.model.StatsState
import app.model.TestState
import app.model.UsageRange
import app.model.VpnState
import app.model.isIdle
import app.model.roundToOneDecimal
import app.model.stateOf
import app.speedtest.chart.ResetResultsAction
import app.speedtest.chart.SpeedTestEventHandler
import app.usecase.execute
import app.usecase.executeWith
import app.usecase.plusAssign
import app.usecase.subscribeWithDefaults
import base.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import kotlin.math.min
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.navigation.NavArgs
import com.jakewharton.rxrelay2.PublishRelay
import app.model.Outcome as PingState
import io.reactivex.schedulers.Schedulers

class SpeedTestViewModel(
    private val subscribeDashboardUpdatesUseCase: ShortcutsUseCase,
    private val subscribeDashboardStateUseCase: SubscribeDashboardStateUseCase,
    private val subscribeNetworkStatusUseCase: NetworkStatusUseCase,
    private val getNetworkInfoUseCase: ShortcutSubscriptionStream,
    private val subscribeCurrentShortcutUseCase: ConnectionStatusFlow,
    val subscribeSpeedTestResultsUseCase: ShortcutUsageFlow,
    private val startSpeedTestUseCase: ShortcutHolder,
    private val stopSpeedTestUseCase: ShortcutHolder2,
    private val doPingTestUseCase: ShortcutStateUseCase3,
    val analyticsPipe: EventRelay,
    ) : BaseViewModel<SpeedTestFragment.Destination, SpeedTestViewModel.State, NavArgs>() {

    /**
     * Set by startObserving and cleared by reportTestFinished, so each run sends at most one
     * GestureEnded event, whichever path finishes it first.
     */
    private var running = false

    /**
     * Pulses are sampled every 4 seconds on the main thread, and each sampled pulse reloads
     * network info.
     */
    private val refreshSignal: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Public relay; once onEnter has subscribed, each value pushed here is handed to
     * ResetResultsAction on the main thread.
     */
    val dashboardUpdateSignal: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Both handles start out already disposed, so stopTest can check isDisposed before any test
     * has run.
     */
    var speedTestSubscription: Disposable = Disposables.disposed()
    var pingSubscription: Disposable = Disposables.disposed()

    private val stateLiveData get() = state

    override fun onEnter(args: NavArgs?) {
        // Must come before the subscriptions below, since each handler copies the current State
        // and does nothing while it is null.
        stateLiveData.value = State()

        disposables += dashboardUpdateSignal.hide().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ResetResultsAction(this))
        // network info is reloaded at most once per 4 seconds
        disposables += refreshSignal.throttleLast(4000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { loadNetworkInfo() }
        // throttleLast emits at the end of each sampling window, so this first pulse loads network
        // info only when the first 4-second window closes.
        refreshSignal.accept(Unit)

        disposables += subscribeCurrentShortcutUseCase.execute { shortcut ->
            stateLiveData.value?.let { state ->
                val oldShortcut = state.shortcut
                // an active shortcut keeps the state it had before the update
                val newShortcut: VpnState = when {
                    // Only the Active-to-Active case keeps the previous oldState; any other
                    // transition takes the incoming shortcut as is.
                    oldShortcut is VpnState.Active && shortcut is VpnState.Active -> shortcut.copy(
                        oldState = oldShortcut.oldState
                    )
                    else -> shortcut
                }
                val networkInfo = state.networkInfo
                val status = newShortcut.stateOf()
                val oldStatus = oldShortcut.stateOf()
                val newStatus = newShortcut.stateOf()
                // The event fires on entering Connected, or on entering an idle status, but only
                // from a different non-Initial status; the first update after the Initial default
                // is never reported. status and newStatus come from the same shortcut.
                if (newStatus == ConnectionState2.Connected && oldStatus != ConnectionState2.Connected && oldStatus != ConnectionState2.Initial || newStatus.isIdle() && !oldStatus.isIdle() && oldStatus != ConnectionState2.Initial) {
                    analyticsPipe.send(AppEvent.ConnectionChanged(connectionState = status, networkInfo = networkInfo))
                }
                stateLiveData.value = state.copy(shortcut = newShortcut)
            }
        }

        disposables += subscribeDashboardUpdatesUseCase.execute { loadNetworkInfo() }

        disposables += subscribeDashboardStateUseCase.execute { statsState ->
            stateLiveData.value?.let { state -> stateLiveData.value = state.copy(statsState = statsState) }
        }

        // Each connectivity status replaces State.status; going Offline also sends an
        // AppEvent.Rated event first.
        disposables += subscribeNetworkStatusUseCase.execute {
            stateLiveData.value?.let { state ->
                if (it == ConnectionState.Offline) {
                    analyticsPipe.send(AppEvent.Rated)
                }
                stateLiveData.value = state.copy(status = it)
            }
        }

        startObserving()
    }

    /**
     * Builds the GestureEnded event from the current State: the ping only if it succeeded, else
     * 0f, and a speed for each direction only if it reached Finished, else 0f.
     */
    fun reportTestFinished(finisher: String) {
        if (!running) return
        running = false
        stateLiveData.value?.let { state ->
            val ping = (state.ping as? PingState.Yay)?.run { roundToOneDecimal(time.toDouble()) } ?: 0f
            val maxDownload = (state.download as? TestState.Measurement.Finished)?.run {
                // An unmeasured finish falls back to the last sample; with the default list [0f]
                // that yields 0f. This differs from downloadSpeed, which gives NaN for a single
                // sample.
                if (isMeasured) this.speed else state.downloadSet.lastOrNull() ?: 0f
            } ?: 0f
            val maxUpload = (state.upload as? TestState.Measurement.Finished)?.run {
                if (isMeasured) this.speed else state.uploadSet.lastOrNull() ?: 0f
            } ?: 0f
            analyticsPipe.send(AppEvent.GestureEnded(finisher, ping, maxDownload, maxUpload))
        }
    }

    private fun loadNetworkInfo() {
        // Each call adds a new subscription to disposables, and all of them are released together
        // with the view model's other disposables.
        disposables += getNetworkInfoUseCase.subscribeWithDefaults({ info ->
            stateLiveData.value?.let { state ->
                stateLiveData.value = state.copy(networkInfo = info)
            }
        })
    }

    fun startObserving() {
        // The ping subscription goes into the shared disposables, not into pingSubscription, so it
        // lives until the view model's disposables are cleared.
        disposables += doPingTestUseCase.subscribeWithDefaults(PingStateUpdater(this))

        running = true
        // The results subscription is in place before the test is started on the next line. Only
        // the Download range is requested here.
        speedTestSubscription = subscribeSpeedTestResultsUseCase.executeWith(
            UsageRange.Download, SpeedTestEventHandler(this)
        )
        startSpeedTestUseCase()
    }


    /**
     * Can be called more than once: dispose is skipped for handles already disposed, and the
     * running flag stops a second report.
     */
    fun stopTest(
        disposeOnly: Boolean = false, requester: StopReason = StopReason.Cancelled
    ) {
        if (!speedTestSubscription.isDisposed) {
            speedTestSubscription.dispose()
        }
        if (!pingSubscription.isDisposed) {
            pingSubscription.dispose()
        }
        if (!disposeOnly) {
            val reason = when (requester) {
                StopReason.Interrupted -> "interrupted"
                StopReason.Cancelled -> "cancelled"
            }
            reportTestFinished(reason)
        }
        // Runs in every case, including disposeOnly, so teardown also stops the test.
        stopSpeedTestUseCase()
    }

    // called when VM is destroyed
    override fun onCleared() {
        // disposeOnly stops the test on teardown without sending a finished event.
        stopTest(disposeOnly = true)
        super.onCleared()
    }

    data class NetworkInfoState(
        val status: ConnectionState = ConnectionState.Online,
        val shortcut: VpnState = VpnState.Inactive,
        val shortcutConnection: OptimalLocationResult = OptimalLocationResult.NoShortcut,
        val statsState: StatsState = StatsState.Loading,
        val networkInfo: NetworkInfo2 = NetworkInfo2()
    )

    /**
     * All result fields start as failures, and the sample lists start with a single 0f. The speed
     * getters treat that lone entry as "no samples".
     */
    data class State(
        val status: ConnectionState = ConnectionState.Online,
        val shortcut: VpnState = VpnState.Inactive,
        val statsState: StatsState = StatsState.Loading,
        val networkInfo: NetworkInfo2 = NetworkInfo2(),
        val ping: PingState = PingState.Failure.Cancelled,
        val download: TestState = TestState.Outcome.Failure,
        val upload: TestState = TestState.Outcome.Failure,
        val downloadSet: List<Float> = listOf(0f),
        val uploadSet: List<Float> = listOf(0f)
    ) {
        val hasBothSpeeds: Boolean
            get() = (download is TestState.Measurement.Finished && upload is TestState.Measurement.Finished)
        val hasFailure: Boolean
            get() = (download is TestState.Outcome.Unavailable || upload is TestState.Outcome.Unavailable)
        /**
         * True when both directions failed, or when download failed and upload finished.
         */
        val isFinished: Boolean
            get() = download is TestState.Outcome.Failure && upload is TestState.Outcome.Failure ||
                    download is TestState.Outcome.Failure && upload is TestState.Measurement.Finished

        /**
         * True while either direction is in progress, or when download finished and upload failed,
         * unless either direction is Unavailable.
         */
        val isStopped: Boolean
            get() = (download is TestState.Measurement.Progress ||
                    upload is TestState.Measurement.Progress ||
                    (download is TestState.Measurement.Finished && upload is TestState.Outcome.Failure)) && !hasFailure

        val downloadSpeed: Float
            get() {
                val data = download
                // Gives NaN unless download is Finished and not stopped. An unmeasured finish then
                // uses the last sample only when there are at least two, so the default [0f] gives
                // NaN.
                return if (data is TestState.Measurement.Finished && !data.isStopped) {
                    if (data.isMeasured) {
                        data.speed
                    } else if (downloadSet.size > 1) {
                        downloadSet.last()
                    } else {
                        Float.NaN
                    }
                } else {
                    Float.NaN
                }
            }

        val uploadSpeed: Float
            get() {
                val data = upload
                return if (data is TestState.Measurement.Finished && !data.isStopped) {
                    if (data.isMeasured) {
                        data.speed
                    } else if (uploadSet.size > 1) uploadSet.last() else Float.NaN
                } else {
                    Float.NaN
                }
            }

        /**
         * Cleared unless both directions finished with numeric speeds. Otherwise the slower speed
         * decides the panel: download 25.3 and upload 0.6 give Reset, while 25.3 and 8.0 give
         * Good(8.0).
         */
        val speedProgress: PanelState
            get() {
                if (!hasBothSpeeds) {
                    return PanelState.Cleared
                }
                return if (downloadSpeed.isNaN() || uploadSpeed.isNaN()) {
                    PanelState.Cleared
                } else {
                    val peak = min(downloadSpeed, uploadSpeed)
                    if (peak < 1.0f) {
                        PanelState.Reset
                    } else {
                        PanelState.Good(peak)
                    }
                }
            }
    }

    /**
     * stopTest turns these into the strings "interrupted" and "cancelled" for the finished event.
     */
    enum class StopReason {
        Interrupted, Cancelled,
    }
}
