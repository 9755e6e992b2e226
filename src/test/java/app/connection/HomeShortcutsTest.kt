package app.connection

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
import app.core.ActionStore
import app.core.EventRelay
import app.core.ProgressState
import app.core.StartupState
import app.model.OptimalLocationResult
import app.model.ServerShortcut
import app.model.isActive
import app.model.toWidgetModel
import app.prefs.AppPreferencesStore
import app.vpn.ClusterRepository
import app.vpn.ConnectionAnalyticsReporter
import app.vpn.GeocoderProvider
import app.vpn.ReviveNotifier
import app.vpn.SubscriptionSettings
import app.vpn.TagsListener
import app.work.PickAllShortcutsRequest
import app.work.WorkScheduler
import backend.BackendRule
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.google.gson.Gson
import io.reactivex.Flowable
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import speedtest.NearestServerApi
import speedtest.SpeedTestFlows
import speedtest.SpeedTestRunner
import speedtest.SpeedtestCallbacks
import java.lang.reflect.Proxy

/** Home: the synced shortcuts give the home shortcut, a free plan sees it behind the paywall, and connect reaches the VPN manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeShortcutsTest {
    @get:Rule val app = BackendRule()

    @Suppress("UNCHECKED_CAST")
    private fun <T> answering(type: Class<T>, answers: Map<String, Any?>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            (answers[method.name] as? (Array<Any?>?) -> Any?)?.invoke(args) ?: answers[method.name]
        } as T

    private fun profile(subscribed: Boolean) = ProfileEntity("p1", AccountType.FREE, SubscriptionState.ACTIVE,
        UserRole.USER, "a@b.c", true, true, "", "A B", "Monthly", 10, 0, 5, subscribed, "sku1", PaymentVendor.ANDROID,
        "sub1", 999, "USD", false, false, false, 1, 5, "", 0, 3, "", 1)

    @Test
    fun syncedShortcutIsShownPaywalledForFreeAndConnectsWhenSubscribed() {
        app.signInAsGuest("phone-1")
        val context: Context = ApplicationProvider.getApplicationContext()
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

        fun home(subscribed: Boolean) = DashboardStateUseCase(repository, answering(SubscriptionSettings::class.java,
            mapOf("observeUpdates" to Flowable.just(profile(subscribed))))).createSingle().blockingFirst()

        assertTrue(home(subscribed = false).isActive)
        val shortcut = home(subscribed = true) as OptimalLocationResult.ShortcutItem
        assertFalse(shortcut.isActive)
        ShortcutParamsUpdater(repository).applyParams(shortcut.toWidgetModel()!!)
        assertEquals(listOf(shortcut.shortcut.shortcut.id), connected.map { it.shortcutId })
    }
}
