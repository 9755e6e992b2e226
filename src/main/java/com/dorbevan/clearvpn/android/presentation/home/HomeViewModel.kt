/*
 * Drives the home screen: once onEnter runs, a set of use cases is subscribed, each with an
 * updater object built around this ViewModel, and those updaters feed homeState and
 * currentScState. Button presses become analytics events, connect, cancel or disconnect calls, and
 * navigation commands. Every Rx subscription goes into disposables. The sync-state key and the
 * node-select LiveData observer are registered by hand in onEnter and released in onCleared, so
 * those calls must stay paired. A picked shortcut is kept as userSelectedShortcut until resetState
 * clears it 4 s after the last pick.
 */
package com.dorbevan.clearvpn.android.presentation.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavArgs
import app.account.ProfileModel
import app.analytics.AppEvent
import base.BaseViewModel
import app.connection.AccountToggleUseCase
import app.connection.ConnectionStatusFlow
import app.connection.BillingStateUseCase
import app.connection.CountryListType
import app.connection.DashboardStateUseCase
import app.connection.DeviceStateStream
import app.connection.EnhancerStateUseCase
import app.connection.NetworkStatusUseCase
import app.connection.NodePipeHolder
import app.connection.ProfileFetchUseCase
import app.connection.ProfileHolder2
import app.connection.ProfileShortcutFlow
import app.connection.ProfileToggleUseCase
import app.connection.SelectionSource
import app.connection.ShortcutController
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutReconnector
import app.connection.ShortcutStoreHolder
import app.connection.VpnStateUseCase as SubscribeDashboardStateUseCase
import app.connection.SubscribePingStateUseCase
import app.core.EventRelay
import app.home.ConnectionStateUpdater
import com.dorbevan.clearvpn.android.presentation.home.SelectionObserver as DelayedResultObserver
import app.home.HomeFragmentArgs
import app.home.NetworkStatusUpdater
import com.dorbevan.clearvpn.android.presentation.home.HomePaywallHandler as PaywallResultHandler
import app.home.PlanUpdater
import app.home.ServerUpdater
import app.home.ShortcutUpdater
import com.dorbevan.clearvpn.android.presentation.home.SyncStateObserver as WorkStateObserver
import app.model.OptimalLocationResult
import app.model.ConnectionState as PingResult
import app.model.ProtectionState2
import app.model.ShortcutMode
import app.model.StatsState
import app.model.VpnState
import app.model.isActive
import app.model.joinHashtags
import app.model.toWidgetModel
import app.navigation.ProductsNewFragmentArgs
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import app.support.logDebug
import app.usecase.addTo
import java.util.concurrent.TimeUnit
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import app.connection.ShortcutSelection
import app.model.isConnected
import app.model.stateOf
import app.model.ConnectionState2
import app.support.actionUrlBundle

/**
 * The three type arguments of BaseViewModel tie navigate to HomeFragment.Command, state to
 * HomeState and onEnter to HomeFragmentArgs.
 */
class HomeViewModel(
    private val checkShouldSetRatingUseCase: ProfileShortcutFlow,
    private val syncShortcutsUseCase: ShortcutStoreHolder,
    private val subscribeSyncStateUseCase: SubscribePingStateUseCase,
    private val syncProfileUseCase: ProfileToggleUseCase,
    private val subscribeDashboardStateUseCase: SubscribeDashboardStateUseCase,
    private val subscribeNetworkStatusUseCase: NetworkStatusUseCase,
    private val subscribeMainShortcutsUseCase: DashboardStateUseCase,
    private val subscribeCurrentShortcutUseCase: ConnectionStatusFlow,
    private val checkPaywallFlowUseCase: BillingStateUseCase,
    private val connectShortcutUseCase: ShortcutParamsUpdater,
    private val cancelShortcutConnectionUseCase: ShortcutController,
    private val disconnectShortcutUseCase: ShortcutReconnector,
    private val prepareSupportTagsUseCase: ProfileFetchUseCase,
    private val subscribeProfileUseCase: DeviceStateStream,
    setChromeExtOpenedUseCase: ProfileHolder2,
    private val subscribeSelectedScUseCase: NodePipeHolder,
    private val subscribeEnhancerUseCase: EnhancerStateUseCase,
    prepareChromeExtensionUrlUseCase: AccountToggleUseCase,
    val analyticsPipe: EventRelay,
) : BaseViewModel<HomeFragment.Command, HomeViewModel.HomeState, HomeFragmentArgs>() {
    /**
     * Public name for the base class's state. It is null until onEnter publishes a fresh
     * HomeState, and resetState requires it to be set by then.
     */
    val homeState get() = state

    /**
     * Set by the fragment. connectClicked and onExtendVpnClicked do nothing while it is null, and
     * onCleared nulls it so no Context-returning lambda outlives the screen.
     */
    var contextProvider: (() -> Context)? = null
    /**
     * Reset to a no-op in onCleared, which drops whatever lambda the screen installed.
     */
    var onDismissAction: () -> Unit = {}
    private var isRatingChecked = false
    private var isPaywallShown = false
    /**
     * Copied from HomeFragmentArgs in onEnter and forwarded to the campaign event and to the
     * billing, settings and detail arguments. They are null when the screen was opened without
     * them.
     */
    private var utmSource: String? = null
    private var utmMedium: String? = null
    private var utmCampaign: String? = null

    /**
     * Each emission restarts the 4000 ms debounce set up in onEnter, and resetState runs only
     * after 4 s with no new emission. Example: picks at 0 s and 3 s reset the pick at 7 s, not at
     * 4 s.
     */
    val resultSubject = PublishSubject.create<Unit>()
    /**
     * All of its pending callbacks and messages are removed in onCleared.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set with postValue, so it may be set from any thread. onEnter posts ShowRating on every
     * entry.
     */
    val homeEffects = MutableLiveData<HomeEffect>()
    /**
     * disconnectEvent and jumpDisconnectedEvent compare its two fields to tell a fresh disconnect
     * from a steady disconnected state.
     */
    val currentScState = MutableLiveData<CurrentScState>()

    /**
     * Where the last pick came from. onShortcutSelected replaces it, and onConnectClicked reads
     * its selector and location to name the analytics source and the billing entry point.
     */
    private var screenState: SelectionSource = SelectionSource()

    /**
     * Registered under KEY_SYNC_SHORTCUTS in onEnter, and this same instance is unregistered in
     * onCleared.
     */
    val shortcutsObserverKey =
        WorkStateObserver(this)

    /**
     * Observed forever, so no lifecycle removes it; onCleared must call removeObserver with this
     * instance.
     */
    val shortcutObserver =
        DelayedResultObserver(this)

    data class CurrentScState(
        val shortcut: VpnState = VpnState.Inactive,
        val oldShortcut: VpnState = VpnState.Inactive,
    )

    /**
     * Loading and Error sit outside ShortcutsData, so an `is ShortcutsData` check matches only
     * finished results, whether filled or empty.
     */
    sealed class ShortcutsState {
        object LoadingShortcuts : ShortcutsState()
        sealed class ShortcutsData : ShortcutsState() {
            data class Shortcuts(val sc: OptimalLocationResult) : ShortcutsData()
            object EmptyShortcuts : ShortcutsData()
        }

        object ErrorShortcuts : ShortcutsState()
    }

    sealed class HomeEffect {
        abstract class ShowDialog : HomeEffect() {
            abstract val titleRes: Int
            abstract val messageRes: Int
            abstract val isCancelable: Boolean
        }

        object ShowRating : HomeEffect()
        object ShowPaywall : HomeEffect()
        object ShowIpInfo : HomeEffect()
    }

    /**
     * An immutable snapshot, changed only through copy. Its defaults (nothing selected, VPN
     * inactive, stats loading, status Online) are what onEnter publishes first.
     */
    data class HomeState(
        val profileModel: ProfileModel = ProfileModel(),
        val shortcut: VpnState = VpnState.Inactive,
        val oldShortcut: VpnState = VpnState.Inactive,
        val statsState: StatsState = StatsState.Loading,
        val shortcuts: ShortcutsState = ShortcutsState.LoadingShortcuts,
        val enhancers: ProtectionState2 = ProtectionState2.UnavailableState,
        val isShortcutActive: Boolean = false,
        val isStreaming: Boolean = false,
        val userSelectedShortcut: OptimalLocationResult = OptimalLocationResult.NoShortcut,
        val lastSelectedShortcut: OptimalLocationResult = OptimalLocationResult.NoShortcut,
        val ipShown: Boolean = false,
        val oldIpShown: Boolean = false,
        val status: PingResult = PingResult.Online,
        ) {
        /**
         * Returns false only for a Shortcuts result holding something other than NoShortcut.
         * Loading, Error, EmptyShortcuts and Shortcuts(NoShortcut) all give true.
         */
        fun isShortcutsReady(): Boolean =
            shortcuts !is ShortcutsState.ShortcutsData.Shortcuts ||
                shortcuts.sc == OptimalLocationResult.NoShortcut
    }

    override fun onEnter(args: HomeFragmentArgs?) {
        // A null args leaves all three UTM fields null.
        val homeArgs = args as HomeFragmentArgs?
        utmMedium = homeArgs?.utmMedium
        utmSource = homeArgs?.utmSource
        utmCampaign = homeArgs?.utmCampaign
        homeEffects.postValue(HomeEffect.ShowRating)
        // Set synchronously before any subscription, so the updaters and the events below start
        // from defaults rather than null.
        homeState.value = HomeState()
        currentScState.value = CurrentScState()
        // Sent on every entry. Missing UTM values go out as empty strings through orEmpty.
        analyticsPipe.send(
            AppEvent.CampaignTracked(
                utmMedium = utmMedium.orEmpty(),
                utmSource = utmSource.orEmpty(),
                utmCampaign = utmCampaign.orEmpty(),
            ),
        )
        subscribeSyncStateUseCase.register(
            "KEY_SYNC_SHORTCUTS",
            shortcutsObserverKey,
        )

        subscribeSelectedScUseCase.nodeSelectPipe.liveData.observeForever(
            shortcutObserver,
        )
        // Runs resetState on the main thread, and the subscription is disposed along with the
        // others.
        resultSubject
            .debounce(4000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { resetState() }.also { disposables.addTo(it) }

        // Each use case gets its own updater around this ViewModel. Each returned Disposable is
        // collected so all streams end together.
        disposables.addTo(
            subscribeMainShortcutsUseCase
                .execute(ConnectionStateUpdater(this)),
        )

        disposables.addTo(
            subscribeProfileUseCase
                .execute(ProfileUpdateHandler(this)),
        )

        disposables.addTo(
            subscribeCurrentShortcutUseCase
                .execute(ShortcutUpdater(this)),
        )

        disposables.addTo(
            subscribeEnhancerUseCase
                .execute(PlanUpdater(this)),
        )

        disposables.addTo(
            subscribeDashboardStateUseCase
                .execute(ServerUpdater(this)),
        )

        disposables.addTo(
            subscribeNetworkStatusUseCase
                .execute(NetworkStatusUpdater(this)),
        )

        disposables.addTo(
            checkShouldSetRatingUseCase
                .execute(RateFlowHandler(this)),
        )
    }

    fun onConnectClicked(
        context: Context,
        connectAction: () -> Unit,
    ) {
        // Runs only when state exists. The user's pick wins over lastSelectedShortcut, and
        // anything that is not a ShortcutItem ends the call with no event and no action.
        homeState.value?.apply {
            val activeShortcut =
                userSelectedShortcut.takeIf {
                    it !is OptimalLocationResult.NoShortcut
                } ?: lastSelectedShortcut

            val shortcut = activeShortcut as? OptimalLocationResult.ShortcutItem ?: return

            val shortcutWithCluster = shortcut.shortcutWithCluster
            val countryCode = shortcut.getLocationId()

            // From the Home list, the source is main_<country> and the billing entry point is
            // main_screen_button. From any other list, the source is the selection's own location
            // and the entry point becomes main_<country>. Example: a Home pick with country code
            // US gives source main_US and entry point main_screen_button.
            val source =
                if (screenState.selector == CountryListType.Home) {
                    "main_$countryCode"
                } else {
                    screenState.location
                }
            val location =
                if (screenState.selector == CountryListType.Home) {
                    "main_screen_button"
                } else {
                    "main_$countryCode"
                }

            // Hashtags are sent only in Picker mode, otherwise an empty string.
            val shortcutTag = if (shortcut.mode == ShortcutMode.Picker) shortcutWithCluster.shortcut.joinHashtags() else ""
            val fastest =
                if (shortcut.mode == ShortcutMode.Picker && shortcutWithCluster.cluster.fastest && screenState.selector == CountryListType.Cities
                ) {
                    "fastest"
                } else {
                    ""
                }
            // Outside Picker mode, Int.MAX_VALUE is sent as the position instead of the cluster's
            // ping.
            val usedPing =
                if (shortcut.mode == ShortcutMode.Picker) {
                    shortcutWithCluster.cluster.ping
                } else {
                    Int.MAX_VALUE
                }
            // The city slug and the fastest label are filled only for a Picker pick made from the
            // Cities list.
            val citySlug =
                if (shortcut.mode == ShortcutMode.Picker && screenState.selector == CountryListType.Cities) {
                    shortcutWithCluster.cluster.citySlug
                } else {
                    ""
                }

            analyticsPipe.send(
                AppEvent.NodeShared(
                    groupId = shortcut.groupId,
                    groupSlug = shortcut.groupSlug,
                    shortcutSlug = shortcutWithCluster.shortcut.slug,
                    hashtags = shortcutTag,
                    location = source,
                    enabled = shortcutWithCluster.shortcut.premium,
                    nodeId = shortcutWithCluster.cluster.id,
                    nodeProtocol = shortcutWithCluster.cluster.protocolSlug,
                    position = usedPing,
                    nodeLabel = fastest,
                    nodeSlug = citySlug,
                ),
            )

            // The event is sent either way. An active shortcut goes to the paywall check with the
            // entry point computed above instead of running connectAction.
            if (activeShortcut.isActive) {
                openBillingFlow(context, location)
            } else {
                connectAction()
            }
        }
    }

    /**
     * Does nothing until shortcuts hold a Shortcuts result, or when toWidgetModel gives null for
     * the chosen pick.
     */
    fun connectSelectedShortcut() {
        homeState.value?.apply {
            if (shortcuts !is ShortcutsState.ShortcutsData.Shortcuts) {
                return
            }
            val shortcutToConnect =
                (userSelectedShortcut.takeIf {
                    it !is OptimalLocationResult.NoShortcut
                } ?: lastSelectedShortcut).toWidgetModel()

            if (shortcutToConnect != null) {
                logDebug("SC selected -> $shortcutToConnect")
                connectShortcutUseCase.applyParams(shortcutToConnect)
            }
        }
    }

    /**
     * The handler receives the context and the entry point. Its onDismiss navigates to BILLING
     * with ProductsNewFragmentArgs carrying that entry point and the UTM values.
     */
    fun openBillingFlow(
        context: Context,
        from: String,
    ) {
        disposables.addTo(
            checkPaywallFlowUseCase.subscribeWithDefaults(
                PaywallResultHandler(
                    this,
                    context,
                    from,
                    onDismiss = {
                        val bundle =
                            ProductsNewFragmentArgs(
                                from,
                                utmSource = utmSource,
                                utmMedium = utmMedium,
                                utmCampaign = utmCampaign,
                            ).toBundle()
                        navigate(HomeFragment.Command.BILLING, bundle)
                    },
                ),
            ),
        )
    }

    /**
     * Undoes the two manual registrations from onEnter, drops the screen's lambdas and queued
     * messages, then lets the base class finish.
     */
    override fun onCleared() {
        subscribeSyncStateUseCase.unregister(
            shortcutsObserverKey,
        )
        subscribeSelectedScUseCase.nodeSelectPipe.liveData.removeObserver(
            shortcutObserver,
        )
        screenState = SelectionSource()
        mainHandler.removeCallbacksAndMessages(null)
        contextProvider = null
        onDismissAction = {}
        super.onCleared()
    }

    /**
     * Clears only the user's pick and ipShown, so the shown shortcut falls back to
     * lastSelectedShortcut. requireNotNull throws if state was never set, and postValue applies
     * the copy on the main thread later.
     */
    private fun resetState() {
        homeState.postValue(
            requireNotNull(homeState.value).copy(
                userSelectedShortcut = OptimalLocationResult.NoShortcut,
                ipShown = false,
            ),
        )
    }

    // What the screen calls, joined to the members above.

    /** The fragment hands its context over on demand (contextProvider). */
    var requireContext: (() -> Context)? by this::contextProvider

    /** Shows the VPN permission hint; the fragment sets it for its current view. */
    var showVpnPermissionHint: () -> Unit = {}

    /**
     * Each resume of the screen (its first one too) refreshes the dashboard stats and syncs the
     * profile and the shortcuts, as DeepLinkLauncher does; the shortcut cache's TTL decides a sync.
     */
    val resumeEvent = HomeEvent {
        syncShortcutsUseCase.shortcuts.refresh()
        syncProfileUseCase.setProfileEnabled(false)
        syncShortcutsUseCase.shortcuts.setKillSwitch(false)
    }

    /** Posted when the VPN goes from connected to not: the screen animates the change. */
    val disconnectEvent = MediatorLiveData<Unit>().apply {
        // For any update where the current state is not connected, exactly one of this and
        // jumpDisconnectedEvent fires. This one fires when oldShortcut was connected, the other
        // when it was not. Neither fires while connected.
        addSource(currentScState) { if (!it.shortcut.isConnected() && it.oldShortcut.isConnected()) value = Unit }
    }

    /** Posted while it stays disconnected: the screen jumps to the idle state without animating. */
    val jumpDisconnectedEvent = MediatorLiveData<Unit>().apply {
        addSource(currentScState) { if (!it.shortcut.isConnected() && !it.oldShortcut.isConnected()) value = Unit }
    }

    /** Posted while the device is offline: the screen dims the connect button. */
    val disconnectedState = MediatorLiveData<Unit>().apply {
        // Only Offline sets a value. Going back online sets nothing here, so observers see no
        // change.
        addSource(homeState) { if (it.status == PingResult.Offline) value = Unit }
    }

    /**
     * Used by openAppLogin to get the login link for each web command.
     */
    private val appLoginUrl = prepareChromeExtensionUrlUseCase

    /** Connect: analytics and the premium check first, then the VPN permission hint. */
    fun connectClicked() {
        // The connect action handed on is the permission hint, which runs only when
        // onConnectClicked does not divert to billing.
        contextProvider?.invoke()?.let { onConnectClicked(it) { showVpnPermissionHint() } }
    }

    /** Home's button: an active connection disconnects, one that is connecting is cancelled, else connect. */
    fun mainActionClicked() = when {
        // Order matters: an active connection is disconnected before the Connecting check, and
        // only an idle state reaches connectClicked.
        homeState.value?.isShortcutActive == true -> disconnectShortcutUseCase.resetShortcuts()
        currentScState.value?.shortcut?.stateOf() == ConnectionState2.Connecting -> cancelShortcutConnectionUseCase.refresh()
        else -> connectClicked()
    }

    /** The permission is held (the hint's action): the selected shortcut connects. */
    fun prepareVpn() = connectSelectedShortcut()

    /** The system dialog granted the permission. */
    fun onVpnPermissionGranted() = connectSelectedShortcut()

    /** The system dialog refused it: nothing connects (the permission handler tells the user). */
    fun prepareExtendVpn() = Unit

    fun onExtendVpnClicked() {
        // main_extend_vpn is passed as the billing entry point.
        contextProvider?.invoke()?.let { openBillingFlow(it, "main_extend_vpn") }
    }

    /**
     * The UTM keys are put in the bundle even when their values are null.
     */
    fun onSettingsClicked() = navigate(HomeFragment.Command.SETTINGS,
        bundleOf("utm_source" to utmSource, "utm_medium" to utmMedium, "utm_campaign" to utmCampaign))

    /** The shown shortcut's detail, where its location is picked. */
    fun onSwitchLocationClicked() {
        // Returns without navigating when no ShortcutItem is shown.
        val item = homeState.value?.shownShortcut ?: return
        navigate(HomeFragment.Command.DETAIL, app.ui.shortcut.ShortcutDetailFragmentArgs(item.groupId, item.groupSlug,
            "main", utmSource, utmMedium, utmCampaign).toBundle())
    }

    fun onClickToWebShortClicked() = openAppLogin(HomeFragment.Command.EXTENSION)

    fun onClickFromWebVpn() = openAppLogin(HomeFragment.Command.BILLING_WEB)

    fun openPaypalCabinet() = openAppLogin(HomeFragment.Command.CABINET)

    /** The signed-in web login link, opened by the screen for the given command. */
    private fun openAppLogin(command: HomeFragment.Command) {
        // On success, the URL result becomes the navigation bundle through actionUrlBundle. The
        // subscription joins disposables.
        disposables.addTo(appLoginUrl.execute(false, { navigate(command, it.actionUrlBundle()) }))
    }

    fun openScreen(command: HomeFragment.Command, args: Bundle?) = navigate(command, args)

    /** A shortcut picked elsewhere (detail, nodes): it becomes the user's pick and connects. */
    fun onShortcutSelected(selection: ShortcutSelection) {
        // screenState is replaced before the state update. If state is null, the call stops there
        // with screenState already changed. Otherwise the pick is set synchronously, so
        // connectClicked sees it, and the emission restarts the 4 s reset timer.
        screenState = selection.selectionSource
        homeState.value = homeState.value?.copy(userSelectedShortcut = selection.shortcutConnection) ?: return
        resultSubject.onNext(Unit)
        connectClicked()
    }
}

/** The shortcut Home shows: the user's pick, else the last selected one (null while none is loaded). */
val HomeViewModel.HomeState.shownShortcut get() = (userSelectedShortcut.takeIf { it !is OptimalLocationResult.NoShortcut }
    ?: lastSelectedShortcut) as? OptimalLocationResult.ShortcutItem

// The item's shortcut with the cluster it is shown with, and the location its analytics name (the
// cluster's country).
private val OptimalLocationResult.ShortcutItem.shortcutWithCluster get() = shortcut
/**
 * onConnectClicked builds the main_<code> analytics names from this value.
 */
private fun OptimalLocationResult.ShortcutItem.getLocationId() = shortcut.cluster.countryCode
