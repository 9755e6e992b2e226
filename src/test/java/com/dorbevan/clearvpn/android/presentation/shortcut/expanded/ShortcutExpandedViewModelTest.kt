package com.dorbevan.clearvpn.android.presentation.shortcut.expanded

import app.work.TestWorkManager
import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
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
import app.connection.CountryListType
import app.connection.ShortcutController
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutReconnector
import app.connection.ShortcutSelectPublisher
import app.connection.ShortcutsStateUseCase
import app.core.ActionStore
import app.core.ErrorLiveData
import app.core.EventRelay
import app.core.ProgressState
import app.core.StartupState
import app.model.ServerShortcut
import app.prefs.AppPreferencesStore
import app.vpn.BillingBackend
import app.vpn.ClusterRepository
import app.vpn.ConnectionAnalyticsReporter
import app.vpn.GeocoderProvider
import app.vpn.ReviveNotifier
import app.vpn.SubscriptionSettings
import app.vpn.TagsListener
import app.work.PickAllShortcutsRequest
import app.work.WorkScheduler
import backend.BackendRule
import com.dorbevan.clearvpn.android.R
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import speedtest.NearestServerApi
import speedtest.SpeedTestFlows
import speedtest.SpeedTestRunner
import speedtest.SpeedtestCallbacks
import java.lang.reflect.Proxy

/** Streaming list of a group (backend groups through the Room store): the screen shows its rows, a tapped free row goes home as the pick, try again connects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortcutExpandedViewModelTest {
    @get:Rule val app = BackendRule()

    @Before
    fun runOnCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun close() {
        stopKoin()
        RxJavaPlugins.reset()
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
    fun streamingRowsLoadAPickGoesHomeAndTryAgainConnects() {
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
        val viewModel = ShortcutExpandedViewModel(ShortcutsStateUseCase(repository, profiles), ShortcutParamsUpdater(repository),
            ShortcutController(repository), ShortcutReconnector(repository),
            BillingStateUseCase(profiles, answering(BillingBackend::class.java, emptyMap())),
            ShortcutSelectPublisher(selections), EventRelay())
        stopKoin()
        startKoin { modules(module { viewModel { viewModel }; factory { ShortcutsControllerExpanded() } }) }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ShortcutExpandedFragment().apply { arguments = bundleOf("groupId" to "g-streaming", "caller" to "detail") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Navigation.setViewNavController(fragment.requireView(), NavController(activity))
        val list = activity.findViewById<RecyclerView>(R.id.rvDetailShortcuts)!!
        repeat(100) { if (list.childCount == 0) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tvShortcutDetailStreamTitle)!!.text.toString() }
        assertEquals(setOf("Video UK", "Video US"), rows.keys)

        // A tapped free row is handed to home as a streaming pick, and home is shown.
        rows.getValue("Video UK").performClick()
        ShadowLooper.idleMainLooper()
        val picked = selections.liveData.value!!.consume()!!
        assertEquals("s-video-uk" to CountryListType.Streaming, picked.shortcutConnection.shortcut.shortcut.id to picked.selectionSource.selector)
        assertEquals(ShortcutExpandedFragment.Action.HOME, viewModel.commands.value!!.content)

        // Try again connects the group's shortcut through the VPN manager.
        viewModel.connectSelectedShortcut()
        assertEquals(listOf("g-streaming"), connected.map { it.groupId })
    }
}
