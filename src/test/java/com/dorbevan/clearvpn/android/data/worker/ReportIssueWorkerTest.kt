/*
 * Runs one issue report end to end: a Room database and preference store in memory, a
 * ClusterRepository built over the backend rule's stub, and the test WorkManager that runs the
 * queued ReportIssueWorker. The repository is registered in Koin under MainViewModel before the
 * work is queued, so the worker's Koin lookup finds it. The rule's server then records what
 * reached the backend, and the test compares that record with the report it expects.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import app.auth.AppsServiceClient
import app.auth.NetworkProfiler
import app.auth.ShortcutsFetcher
import app.billing.ConnectionReport
import app.core.ActionStore
import app.core.EventRelay
import app.core.ProgressState
import app.core.StartupState
import app.model.ReportIssueRequest
import app.prefs.AppPreferencesStore
import app.vpn.ClusterRepository
import app.vpn.ConnectionAnalyticsReporter
import app.vpn.GeocoderProvider
import app.vpn.MainViewModel
import app.work.NodeDataSetter
import app.work.TestWorkManager
import app.work.TestWorkManager.finished
import app.work.WorkScheduler
import backend.BackendRule
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.google.gson.Gson
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import speedtest.SpeedTestRunner

/** Job 16: a queued report goes through ReportIssueWorker to the backend's ReportIssue call. */
@RunWith(RobolectricTestRunner::class)
class ReportIssueWorkerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The rule supplies the stub, the handler and the recording server that the repository calls
     * and the last assertion reads.
     */
    @get:Rule val graph = BackendRule()

    /**
     * Builds a JDK dynamic proxy of the interface. A call to the method named name returns answer,
     * and every other call returns null, so with the default empty name every call returns null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> none(type: Class<T>, name: String = "", answer: Any? = null): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> if (m.name == name) answer else null } as T

    @After
    fun end() {
        // Koin is global and the test WorkManager is shared, so both are cleared before the next
        // test.
        stopKoin()
        TestWorkManager.reset()
    }

    @Test
    fun queuedReportReachesTheBackend() {
        // Robolectric runs the test on the main thread, and Room refuses queries there unless this
        // is allowed.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val store = AppPreferencesStore(Gson(), db, context, context.getSharedPreferences("plain", 0),
            context.getSharedPreferences("encrypted", 0), context.getSharedPreferences("guest", 0))
        // Only isConnected answers true; the repository and the analytics reporter share this one
        // online check.
        val online = none(NetworkProfiler::class.java, "isConnected", true)
        val calls = AppsServiceClient(graph.stub)
        val repository = ClusterRepository(ShortcutsFetcher(graph.handler, graph.stub), calls, store, online, none(app.vpn.ReviveNotifier::class.java),
            ProgressState(), StartupState(), ActionStore(), none(app.vpn.TagsListener::class.java),
            ConnectionAnalyticsReporter(calls, EventRelay(), online), GeocoderProvider(context, store), WorkScheduler(context),
            SpeedTestRunner(OkHttpClient(), none(speedtest.NearestServerApi::class.java), none(speedtest.SpeedtestCallbacks::class.java), Gson()),
            none(speedtest.SpeedTestFlows::class.java))
        stopKoin()
        // Koin is stopped first because startKoin fails while the context the application started
        // is still running; the repository is bound as the MainViewModel type.
        startKoin { modules(module { single<MainViewModel> { repository } }) }
        TestWorkManager.online(context)
        TestWorkManager.install(context)
        val scheduler = WorkScheduler(context)

        val request = ReportIssueRequest("streaming", "netflix", "pages hang", "node-1", "10.0.0.1", "wireguard", 1700000000L)
        scheduler.enqueueWork("KEY_REPORT_ISSUE", ReportIssueWorker::class.java, configure = NodeDataSetter(request))

        // finished returns the state the queued work ended in.
        assertEquals(WorkInfo.State.SUCCEEDED, scheduler.finished("KEY_REPORT_ISSUE"))
        // The report takes the request's fields by position: the third becomes user feedback, the
        // seventh the timestamp, the second the shortcut slug, the fifth the server address, the
        // fourth the node id and the sixth the protocol. The first field has no place in the
        // report.
        val expected = ConnectionReport.newBuilder().setUserFeedback("pages hang").setTimestamp(1700000000L)
            .setShortcutSlug("netflix").setServerAddress("10.0.0.1").setNodeId("node-1").setNodeProtocol("wireguard").build()
        // A one-element list checks that exactly one report arrived, with no duplicate.
        assertEquals(listOf(expected), graph.server.reportedIssues())
    }
}
