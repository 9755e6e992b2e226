package com.dorbevan.clearvpn.android.presentation.shortcut

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.model.AccountType
import app.api.model.ConnectionState
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.auth.AppsServiceClient
import app.auth.NetworkProfiler
import app.auth.ShortcutsFetcher
import app.bundles.ProfileEntity
import app.connection.BillingStateUseCase
import app.connection.NodeSelectHolder2
import app.connection.PingNodesUseCase
import app.connection.ShortcutController
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutReconnector
import app.connection.ShortcutSelectPublisher
import app.connection.ShortcutStateUseCase
import app.connection.WorkerComposerHolder
import app.core.ActionStore
import app.core.ErrorLiveData
import app.core.EventRelay
import app.core.ProgressState
import app.core.ResultLiveData
import app.core.StartupState
import app.model.ServerShortcut
import app.model.ShortcutMode
import app.prefs.AppPreferencesStore
import app.ui.shortcut.NodeSortMode
import app.ui.shortcut.ShortcutDetailFragmentArgs
import app.vpn.BillingBackend
import app.vpn.ClusterRepository
import app.vpn.ConnectionAnalyticsReporter
import app.vpn.GeocoderProvider
import app.vpn.ReviveNotifier
import app.vpn.SubscriptionSettings
import app.vpn.TagsListener
import app.work.PickAllShortcutsRequest
import app.work.TestWorkManager
import app.work.WorkScheduler
import backend.BackendRule
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import speedtest.NearestServerApi
import speedtest.SpeedTestFlows
import speedtest.SpeedTestRunner
import speedtest.SpeedtestCallbacks
import java.lang.reflect.Proxy

/** Shortcut detail (Room store updates arrive on the main looper): the synced groups give the modes and countries, search input is kept, a row tap selects it, connect reaches the VPN manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortcutViewModelTest {
    @get:Rule val app = BackendRule()

    @Before
    fun runOnCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun close() {
        RxJavaPlugins.reset()
        TestWorkManager.reset()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> answering(type: Class<T>, answers: Map<String, Any?>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            (answers[method.name] as? (Array<Any?>?) -> Any?)?.invoke(args) ?: answers[method.name]
        } as T

    private val profile = ProfileEntity("p1", AccountType.FREE, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c",
        true, true, "", "A B", "Monthly", 10, 0, 5, true, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD",
        false, false, false, 1, 5, "", 0, 3, "", 1)

    @Test
    fun detailListsModesAndCountriesSearchesAndConnects() {
        app.signInAsGuest("phone-1")
        val context: Context = ApplicationProvider.getApplicationContext()
        TestWorkManager.install(context)
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val store = AppPreferencesStore(Gson(), db, context, context.getSharedPreferences("plain", 0),
            context.getSharedPreferences("encrypted", 0), context.getSharedPreferences("guest", 0))
        val online = answering(NetworkProfiler::class.java, mapOf("isConnected" to true))
        val connected = mutableListOf<ServerShortcut>()
        val manager = answering(ReviveNotifier::class.java, mapOf(
            "observeStatusMessages" to Flowable.just(Triple("", "", ConnectionState.Disconnected.Manual())),
            "handleEvent" to { args: Array<Any?>? -> connected += args!![0] as ServerShortcut; Unit }))
        val calls = AppsServiceClient(app.stub)
        val repository = ClusterRepository(ShortcutsFetcher(app.handler, app.stub), calls, store, online, manager,
            ProgressState(), StartupState(), ActionStore(), answering(TagsListener::class.java, emptyMap()),
            ConnectionAnalyticsReporter(calls, EventRelay(), online), GeocoderProvider(context, store), WorkScheduler(context),
            SpeedTestRunner(OkHttpClient(), answering(NearestServerApi::class.java, emptyMap()),
                answering(SpeedtestCallbacks::class.java, emptyMap()), Gson()),
            answering(SpeedTestFlows::class.java, emptyMap()))
        repository.updateProfile(PickAllShortcutsRequest(false)).blockingAwait()
        val profiles = answering(SubscriptionSettings::class.java, mapOf("observeUpdates" to Flowable.just(profile)))
        val selections = ErrorLiveData()
        val viewModel = ShortcutViewModel(ShortcutStateUseCase(repository, profiles), ShortcutParamsUpdater(repository),
            ShortcutController(repository), ShortcutReconnector(repository),
            BillingStateUseCase(profiles, answering(BillingBackend::class.java, emptyMap())), PingNodesUseCase(repository),
            WorkerComposerHolder(WorkScheduler(context)), NodeSelectHolder2(ResultLiveData()),
            ShortcutSelectPublisher(selections), EventRelay())
        viewModel.contextProvider = { context }

        viewModel.onEnter(ShortcutDetailFragmentArgs(caller = "home"))
        repeat(100) { if (viewModel.state.value?.details == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        val details = viewModel.state.value!!.details!!
        assertEquals(listOf(ShortcutMode.Streaming to "Video UK", ShortcutMode.Picker to "Germany", ShortcutMode.Picker to "United States"),
            details.shortcuts.map { it.mode to it.shortcut.shortcut.title })
        assertEquals(NodeSortMode.Alphabet, viewModel.state.value!!.sortMode)

        viewModel.searchQueries.onNext("germany")
        ShadowLooper.idleMainLooper()
        assertEquals("germany", viewModel.state.value!!.inputState)

        // A subscriber's tap on connect hands the selection to home and goes back; the refresh connects it.
        viewModel.connectRequests.onNext {}
        ShadowLooper.idleMainLooper()
        assertEquals(details.lastSelectedShortcut, selections.liveData.value!!.consume()!!.shortcutConnection)
        assertEquals(ShortcutCommand.BACK, viewModel.commands.value!!.content)
        viewModel.connectSelected()
        assertEquals(listOf("s-de"), connected.map { it.shortcutId })
    }
}
