/*
 * Uses the Koin graph the application itself starts and triggers each sync the way app code does:
 * a kill-switch change, the billing client coming up, and a profile setting change. After each
 * trigger the test waits for the named work to finish, then reads AppState to confirm the result
 * was stored.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import app.prefs.AppState
import app.vpn.BillingApi
import app.vpn.BillingBackend
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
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

/** Job 21: the sync workers, queued as the app queues them, run through WorkManager against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SyncWorkersTest {

    companion object {
        /** Before the app starts, so the graph's channel (Env.LOCAL, the default) reaches the stand-in. */
        @ClassRule @JvmField val backend = BackendRule()
    }

    /** Workers run off the main looper, which they may wait on. */
    private val workers = Executors.newSingleThreadExecutor()

    /** No later test may get this test's WorkManager, constraint trackers or a worker still waiting. */
    @After
    fun stopAppKoin() {
        org.koin.core.context.stopKoin()
        TestWorkManager.reset()
        workers.shutdownNow()
    }

    @Test
    fun syncWorkersStoreShortcutsProductsPurchasesAndProfile() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        TestWorkManager.online(context)
        // Passing the executor makes the workers run on it rather than on the thread that idles
        // the main looper.
        TestWorkManager.install(context, workers)
        // The application started Koin; the test only resolves objects from it.
        val koin = GlobalContext.get()
        val state = koin.get<AppState>()
        val scheduler = koin.get<WorkScheduler>()
        // blockingAwait holds the test until the account retry completes, before any sync is
        // triggered.
        koin.get<BillingApi>().retry().blockingAwait()

        // The test expects this setting change to queue the shortcuts sync that the next line
        // waits for.
        koin.get<MainViewModel>().setKillSwitch(true)
        assertEquals(WorkInfo.State.SUCCEEDED, scheduler.finished("KEY_SYNC_SHORTCUTS"))
        // The backend answers with 7 shortcuts; the count is read on the io scheduler, off the
        // test thread.
        assertEquals(7, state.getShortcutsCount().subscribeOn(Schedulers.io()).blockingGet())
        koin.get<BillingBackend>().close() // the billing client comes up and queues both store syncs
        assertEquals(WorkInfo.State.SUCCEEDED, scheduler.finished("KEY_SYNC_PRODUCTS"))
        // A sync time above 0 shows that the products sync wrote its timestamp.
        assertTrue(state.getProductsSyncedAt() > 0)
        assertEquals(WorkInfo.State.SUCCEEDED, scheduler.finished("KEY_SYNC_PURCHASES"))
        assertTrue(state.getPurchasesSyncedAt() > 0)
        koin.get<SubscriptionSettings>().setTrackingEnabled(true)
        assertEquals(WorkInfo.State.SUCCEEDED, scheduler.finished("KEY_SYNC_PROFILE"))
        // A non-empty id shows that the synced profile was stored.
        assertTrue(state.getProfileEntity().subscribeOn(Schedulers.io()).blockingGet().id.isNotEmpty())
    }
}
