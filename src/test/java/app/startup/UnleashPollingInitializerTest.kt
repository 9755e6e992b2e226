/*
 * Starts a TelemetryServer and points the unleash.url system property at it before the application
 * starts, so the Unleash client built at startup polls that server. The test turns the
 * unrequired_paywall toggle on at the server and asks ServiceRepository for a context refresh. It
 * then waits until AppState reports that no paywall is required. The server and the property live
 * for the whole class, while Koin and the WorkManager are torn down after each test.
 */
package app.startup

import android.os.Looper
import app.core.EventRelay
import app.prefs.AppState
import app.vpn.ServiceRepository
import app.work.TestWorkManager
import androidx.test.core.app.ApplicationProvider
import backend.TelemetryServer
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 45: a flag the Unleash replacement serves reaches the app's store through the app's own client and router. */
@RunWith(RobolectricTestRunner::class)
class UnleashPollingInitializerTest {

    companion object {
        lateinit var server: TelemetryServer

        /** Before the app starts, so the graph's Unleash client polls the replacement. */
        @BeforeClass @JvmStatic
        fun serve() {
            server = TelemetryServer(0)
            // This is set in @BeforeClass, before Robolectric creates the application for the
            // first test, so the client finds the property when it is built.
            System.setProperty("unleash.url", server.unleashUrl())
        }

        @AfterClass @JvmStatic
        fun close() {
            server.close()
            // Cleared so later test classes in the same JVM do not read a URL for a closed server.
            System.clearProperty("unleash.url")
        }
    }

    @After
    fun stopAppKoin() {
        stopKoin()
        TestWorkManager.reset()
    }

    @Test
    fun servedFlagChangesWhatTheAppReads() {
        // The router's Datahub tracker queues work; without a WorkManager it would end the router's subscription.
        TestWorkManager.install(ApplicationProvider.getApplicationContext())
        val koin = GlobalContext.get()
        val state = koin.get<AppState>()
        val relay = koin.get<EventRelay>()
        // Waits up to 250 × 20 ms = 5 s for the router's subscription. Once it exists, the
        // remaining rounds skip the sleep.
        repeat(250) { if (!relay.relay.hasObservers()) Thread.sleep(20) }
        // Before the toggle is served, the paywall counts as required.
        assertTrue(!state.isPayWallUnrequired())

        server.setToggle("unrequired_paywall", true)
        // The client polls again for the reset context; changed toggles reach the router as AppEvent.Help.
        koin.get<ServiceRepository>().refreshContext()
        // Up to 250 rounds of 20 ms, each idling the main looper so tasks queued there can run.
        // Once the state flips, the remaining rounds do nothing.
        repeat(250) { if (!state.isPayWallUnrequired()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertTrue(state.isPayWallUnrequired())
    }
}
