/*
 * Boots the real application under Robolectric and reads its Koin graph from GlobalContext, so the
 * application must have started Koin before the test body runs. It then checks two startup
 * effects: the launch counter reads one, and a ContextReceived event sent through the EventRelay
 * reaches both AppState's user id and the Unleash client's context.
 */
package app.startup

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AppEvent
import app.api.model.UserBundle
import app.core.EventRelay
import app.prefs.AppState
import app.work.TestWorkManager
import com.dorbevan.clearvpn.android.ProVpnApplication
import io.getunleash.UnleashClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start runs the InitializerSet; the analytics router then fans events out. */
@RunWith(RobolectricTestRunner::class)
class AppStartupTest {

    @After
    fun stopAppKoin() {
        // Koin is global across Robolectric tests, so it is stopped after each one to let the next
        // application start it again.
        stopKoin()
        // The WorkManager installed in the test body is reset with it.
        TestWorkManager.reset()
    }

    @Test
    fun startRunsInitializersAndRouterCarriesUserContextToTrackersAndFlags() {
        val app = ApplicationProvider.getApplicationContext<ProVpnApplication>()
        // The Datahub tracker queues its events as work.
        TestWorkManager.install(app)
        val koin = GlobalContext.get()
        // LaunchCountInitializer counted this launch.
        assertEquals(1, koin.get<AppState>().getAppLaunchCount())

        val relay = koin.get<EventRelay>()
        // AnalyticsInitializer subscribed the router to the relay (on the io scheduler).
        val deadline = System.currentTimeMillis() + 5000
        // Checks every 20 ms, for at most 5 s, until the router's subscription is on the relay so
        // the event below has a listener. If the deadline passes, the send still happens and the
        // assertions fail.
        while (!relay.relay.hasObservers() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        relay.send(AppEvent.ContextReceived(UserBundle("u-42", "email", "active", "user", false, true, true,
            "a@b.c", "Ann", true, "", 0L, false, 1, 0, 7L)))
        // Runs whatever is queued on the main looper before the assertions read the results.
        shadowOf(Looper.getMainLooper()).idle()

        // The router passed the user to the trackers and to the feature flags' context.
        assertEquals("u-42", koin.get<AppState>().getUserId())
        // The user's id shows up in the feature-flag context under the account_id property.
        assertEquals("u-42", koin.get<UnleashClient>().getUnleashContext().properties["account_id"])
    }
}
