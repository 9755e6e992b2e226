/*
 * Checks, with the app's own Koin graph running against a BackendRule backend, that the sync job
 * stores picker clusters and the ping job then stamps them. The test forces an unmetered network
 * and installs WorkManager on a single-thread executor. It then triggers the sync through the view
 * model, waits for its unique work, triggers pinging and waits again before reading the clusters.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import app.api.model.GroupType
import app.prefs.AppState
import app.vpn.BillingApi
import app.vpn.MainViewModel
import app.work.TestWorkManager
import app.work.TestWorkManager.finished
import app.work.WorkScheduler
import backend.BackendRule
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** Job 21: the node ping worker, queued as the app queues it, stores the pings of the synced nodes. */
@RunWith(RobolectricTestRunner::class)
class PingNodesWorkerTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    /**
     * Runs the workers off the test thread; it is shut down after each test so that no worker
     * outlives the test.
     */
    private val workers = Executors.newSingleThreadExecutor()

    @After
    fun stopAppKoin() {
        org.koin.core.context.stopKoin()
        TestWorkManager.reset()
        workers.shutdownNow()
    }

    @Test
    fun pingNodesStoresThePingsOfThePickerClusters() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Pinging is skipped on a metered network (Robolectric's default one is mobile).
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        TestWorkManager.online(context)
        TestWorkManager.install(context, workers)
        val koin = GlobalContext.get()
        val state = koin.get<AppState>()
        val scheduler = koin.get<WorkScheduler>()
        val nodes = koin.get<MainViewModel>()
        // blockingAwait makes the billing retry finish before any flag is set.
        koin.get<BillingApi>().retry().blockingAwait()
        nodes.setKillSwitch(true)
        assertEquals(WorkInfo.State.SUCCEEDED, scheduler.finished("KEY_SYNC_SHORTCUTS"))
        // Reads the picker clusters afresh on every call, on an io thread; before pinging they
        // must exist and all have pingedAt 0.
        val clusters = { state.getShortcutGroups(GroupType.PICKER).subscribeOn(Schedulers.io()).blockingGet().shortcuts.flatMap { it.clusters } }
        assertTrue(clusters().isNotEmpty() && clusters().none { it.pingedAt > 0 })

        nodes.setFlags(true, false)
        // setFlags(true, false) is expected to queue "KEY_PING_NODES", which must finish
        // SUCCEEDED.
        assertEquals(WorkInfo.State.SUCCEEDED, scheduler.finished("KEY_PING_NODES"))
        nodes.clearState() // the secondary run it queued
        // The round trips of the hosts the protocol filter keeps (Int.MAX_VALUE where none answered) are stored with their time.
        assertTrue(clusters().any { it.pingedAt > 0 })
    }
}
