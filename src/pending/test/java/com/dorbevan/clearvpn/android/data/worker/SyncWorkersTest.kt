package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.prefs.AppState
import app.vpn.BillingApi
import app.vpn.BillingBackend
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import app.work.WorkScheduler
import backend.BackendServer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job 21: the sync workers, queued as the app queues them, run through WorkManager against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SyncWorkersTest {

    companion object {
        lateinit var server: BackendServer

        /** Before the app starts, so the graph's channel (Env.LOCAL, the default) reaches the stand-in. */
        @BeforeClass @JvmStatic
        fun serve() {
            server = BackendServer(0)
            System.setProperty("backend.port", server.port().toString())
        }

        @AfterClass @JvmStatic
        fun close() {
            server.close()
            System.clearProperty("backend.port")
        }

        /** Online for the app and WorkManager's network constraint; workers run off the main looper, which they may wait on. */
        fun online(context: Context) {
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            val executor = SynchronousExecutor()
            val configuration = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(executor).build()
            // WorkManager keeps its constraint trackers in a static: an earlier test's would watch that test's network.
            androidx.work.impl.constraints.trackers.Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(executor), true))
        }

        fun WorkScheduler.finished(name: String): WorkInfo.State {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                val state = workManager.getWorkInfosForUniqueWork(name).get().singleOrNull()?.state
                if (state?.isFinished == true) return state
                Thread.sleep(20)
            }
            throw AssertionError("$name did not finish")
        }
    }

    @After
    fun stopAppKoin() = org.koin.core.context.stopKoin()

    @Test
    fun syncWorkersStoreShortcutsProductsPurchasesAndProfile() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        online(context)
        val koin = GlobalContext.get()
        val state = koin.get<AppState>()
        val scheduler = koin.get<WorkScheduler>()
        koin.get<BillingApi>().retry().blockingAwait()

        koin.get<MainViewModel>().setKillSwitch(true)
        assertEquals(WorkInfo.State.SUCCEEDED, scheduler.finished("KEY_SYNC_SHORTCUTS"))
        assertEquals(7, state.getShortcutsCount().subscribeOn(Schedulers.io()).blockingGet())
        koin.get<BillingBackend>().close() // the billing client comes up and queues both store syncs
        assertEquals(WorkInfo.State.SUCCEEDED, scheduler.finished("KEY_SYNC_PRODUCTS"))
        assertTrue(state.getProductsSyncedAt() > 0)
        assertEquals(WorkInfo.State.SUCCEEDED, scheduler.finished("KEY_SYNC_PURCHASES"))
        assertTrue(state.getPurchasesSyncedAt() > 0)
        koin.get<SubscriptionSettings>().setTrackingEnabled(true)
        assertEquals(WorkInfo.State.SUCCEEDED, scheduler.finished("KEY_SYNC_PROFILE"))
        assertTrue(state.getProfileEntity().subscribeOn(Schedulers.io()).blockingGet().id.isNotEmpty())
    }
}
