/*
 * Checks that a tracked app event is queued as delayed work and, once that work runs, arrives at a
 * local telemetry server. The companion starts the server and points the app at it through a
 * system property before any test runs. The test finds the queued WorkSpec in WorkManager's
 * database, checks its delay, runs it early and polls the server until the event shows up.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AppEvent
import app.core.EventRelay
import app.work.TestWorkManager
import backend.TelemetryServer
import androidx.work.impl.model.WorkSpec
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 44: an app event goes through the router and the Datahub tracker's delayed worker to the telemetry replacement. */
@RunWith(RobolectricTestRunner::class)
class DatahubEventWorkerTest {

    companion object {
        lateinit var telemetry: TelemetryServer

        /** Before the app starts, so the graph's ActionsApi posts to the replacement. */
        @BeforeClass @JvmStatic
        fun serve() {
            telemetry = TelemetryServer(0)
            System.setProperty("datahub.url", telemetry.baseUrl())
        }

        @AfterClass @JvmStatic
        fun close() {
            telemetry.close()
            System.clearProperty("datahub.url")
        }
    }

    @After
    fun end() {
        stopKoin()
        TestWorkManager.reset()
    }

    /**
     * Events are matched by eventAction "offline_status", the action the tracked event is expected
     * to produce.
     */
    private fun arrived() = telemetry.events().filter { it["eventAction"].asString == "offline_status" }

    @Test
    fun trackedEventIsQueuedForAMinuteThenReachesTheTelemetryServer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        TestWorkManager.online(context)
        val workManager = TestWorkManager.install(context)
        val relay = GlobalContext.get().get<EventRelay>()
        // Waits up to 250 rounds of 20 ms until the relay has an observer, so the event is not
        // tracked before anything listens.
        repeat(250) { if (!relay.relay.hasObservers()) Thread.sleep(20) }

        relay.track(AppEvent.Rated)
        val main = shadowOf(Looper.getMainLooper())
        var work: WorkSpec? = null
        // Each round drains the main looper, then scans every stored WorkSpec for one whose
        // payload input contains "offline_status"; searching stops once one is found.
        repeat(100) { if (work == null) { main.idle(); Thread.sleep(20); work = workManager.workDatabase.workSpecDao().getAllWorkSpecIds()
            .map { workManager.workDatabase.workSpecDao().getWorkSpec(it)!! }.firstOrNull { it.input.getString("KEY_PARAM_PAYLOAD")!!.contains("offline_status") } } }
        // 60 000 ms is the one-minute delay, and nothing may have arrived yet.
        assertEquals(60_000L, work!!.initialDelay)
        assertTrue(arrived().isEmpty())

        // What work-testing's TestDriver.setInitialDelayMet does (its artifact is not served here).
        workManager.startWork(work!!.id)
        repeat(100) { if (arrived().isEmpty()) { main.idle(); Thread.sleep(20) } }

        assertEquals("shortcut", arrived().single()["eventCategory"].asString)
    }
}
