package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth.AppClientGraph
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
import app.work.WorkScheduler
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.google.gson.Gson
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import speedtest.SpeedTestRunner

/** Job 16: a queued report goes through ReportIssueWorker to the backend's ReportIssue call. */
@RunWith(RobolectricTestRunner::class)
class ReportIssueWorkerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = Class.forName("backend.BackendServer").getConstructor(Int::class.javaPrimitiveType).newInstance(0) as AutoCloseable
    init { System.setProperty("backend.port", server.javaClass.getMethod("port").invoke(server).toString()) }
    private val graph = AppClientGraph()

    @Suppress("UNCHECKED_CAST")
    private fun <T> none(type: Class<T>, name: String = "", answer: Any? = null): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> if (m.name == name) answer else null } as T

    @After
    fun end() {
        stopKoin()
        graph.channel.shutdownNow()
        server.close()
        System.clearProperty("backend.port")
    }

    @Test
    fun queuedReportReachesTheBackend() {
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val store = AppPreferencesStore(Gson(), db, context, context.getSharedPreferences("plain", 0),
            context.getSharedPreferences("encrypted", 0), context.getSharedPreferences("guest", 0))
        val online = none(NetworkProfiler::class.java, "isConnected", true)
        val calls = AppsServiceClient(graph.stub)
        val repository = ClusterRepository(ShortcutsFetcher(graph.handler, graph.stub), calls, store, online, none(app.vpn.ReviveNotifier::class.java),
            ProgressState(), StartupState(), ActionStore(), none(app.vpn.TagsListener::class.java),
            ConnectionAnalyticsReporter(calls, EventRelay(), online), GeocoderProvider(context, store), WorkScheduler(context),
            SpeedTestRunner(OkHttpClient(), none(speedtest.NearestServerApi::class.java), none(speedtest.SpeedtestCallbacks::class.java), Gson()),
            none(speedtest.SpeedTestFlows::class.java))
        stopKoin()
        startKoin { modules(module { single<MainViewModel> { repository } }) }
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val executor = SynchronousExecutor()
        val configuration = Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build()
        // WorkManager keeps its constraint trackers in a static: an earlier test's would watch that test's network.
        androidx.work.impl.constraints.trackers.Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(executor), true))
        val scheduler = WorkScheduler(context)

        val request = ReportIssueRequest("streaming", "netflix", "pages hang", "node-1", "10.0.0.1", "wireguard", 1700000000L)
        scheduler.enqueueWork("KEY_REPORT_ISSUE", ReportIssueWorker::class.java, configure = NodeDataSetter(request))
        var state = WorkInfo.State.ENQUEUED
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            state = scheduler.workManager.getWorkInfosForUniqueWork("KEY_REPORT_ISSUE").get().single().state
            if (state.isFinished) break
            Thread.sleep(20)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, state)
        val expected = ConnectionReport.newBuilder().setUserFeedback("pages hang").setTimestamp(1700000000L)
            .setShortcutSlug("netflix").setServerAddress("10.0.0.1").setNodeId("node-1").setNodeProtocol("wireguard").build()
        assertEquals(listOf(expected), server.javaClass.getMethod("reportedIssues").invoke(server))
    }
}
