/*
 * Builds a ClusterRepository over the receiver graph's stub and handler. Its other collaborators
 * are either real objects on throwaway storage or reflective proxies made by answering. Each proxy
 * looks up the called method's name. A function value is invoked with the call's argument array,
 * any other value is returned as is, and a missing name answers null. The repository is returned
 * only after one profile update has run to completion, so its store already holds the synced
 * shortcuts.
 */
package app.vpn

import android.content.Context
import androidx.room.Room
import app.api.model.ConnectionState
import app.auth.AppClientGraph
import app.auth.AppsServiceClient
import app.auth.NetworkProfiler
import app.auth.ShortcutsFetcher
import app.core.ActionStore
import app.core.EventRelay
import app.core.ProgressState
import app.core.StartupState
import app.model.ServerShortcut
import app.prefs.AppPreferencesStore
import app.work.PickAllShortcutsRequest
import app.work.WorkScheduler
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.google.gson.Gson
import io.reactivex.Flowable
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import speedtest.NearestServerApi
import speedtest.SpeedTestFlows
import speedtest.SpeedTestRunner
import speedtest.SpeedtestCallbacks

/** [type] whose members return answers[name] (a function of the arguments is called), else null. */
@Suppress("UNCHECKED_CAST")
fun <T> answering(type: Class<T>, answers: Map<String, Any?>): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        (answers[method.name] as? (Array<Any?>?) -> Any?)?.invoke(args) ?: answers[method.name]
    } as T

/**
 * The app's ClusterRepository over this client graph's backend, online, on an in-memory store into
 * which the shortcuts are synced; every shortcut it asks the VPN manager to connect lands in [connected].
 */
fun AppClientGraph.syncedClusterRepository(context: Context, connected: MutableList<ServerShortcut>): ClusterRepository {
    // allowMainThreadQueries lets Room query on the test's own thread, and the in-memory database
    // lives only as long as this instance.
    val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    val store = AppPreferencesStore(Gson(), db, context, context.getSharedPreferences("plain", 0),
        context.getSharedPreferences("encrypted", 0), context.getSharedPreferences("guest", 0))
    val online = answering(NetworkProfiler::class.java, mapOf("isConnected" to true))
    // Status messages emit one Triple with empty ids and a manual disconnect. handleEvent records
    // its first argument and returns Unit.
    val manager = answering(ReviveNotifier::class.java, mapOf(
        "observeStatusMessages" to Flowable.just(Triple("", "", ConnectionState.Disconnected.Manual())),
        "handleEvent" to { args: Array<Any?>? -> connected += args!![0] as ServerShortcut; Unit }))
    // One AppsServiceClient serves both the repository and the analytics reporter.
    val calls = AppsServiceClient(stub)
    val repository = ClusterRepository(ShortcutsFetcher(handler, stub), calls, store, online, manager,
        ProgressState(), StartupState(), ActionStore(), answering(TagsListener::class.java, emptyMap()),
        ConnectionAnalyticsReporter(calls, EventRelay(), online), GeocoderProvider(context, store), WorkScheduler(context),
        SpeedTestRunner(OkHttpClient(), answering(NearestServerApi::class.java, emptyMap()),
            answering(SpeedtestCallbacks::class.java, emptyMap()), Gson()),
        answering(SpeedTestFlows::class.java, emptyMap()))
    // blockingAwait rethrows the update's error, so a failed sync fails the caller instead of
    // handing back an unsynced repository.
    repository.updateProfile(PickAllShortcutsRequest(false)).blockingAwait()
    return repository
}
