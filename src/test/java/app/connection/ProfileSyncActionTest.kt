/*
 * Runs ProfileSyncAction with StopAction on the app's real Koin graph under Robolectric, reading
 * the settings before and after.
 */
package app.connection

import app.model.VpnAction
import app.prefs.AppState
import app.vpn.SubscriptionSettings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Finishing the tour (the onboarding page's stop) on the app's graph. */
@RunWith(RobolectricTestRunner::class)
class ProfileSyncActionTest {
    @Test
    fun finishingTheTourMarksItCompletedSoTheUserFlowNoLongerShowsItAndLeavesTheRatingUnset() {
        // The graph must already be started here, because GlobalContext.get throws when Koin has
        // not been started.
        val koin = GlobalContext.get()
        val profiles = koin.get<SubscriptionSettings>()
        koin.get<AppState>().setFirstRun(true) // the remote flag asks for the tour
        // Once the first run is set, isOnboarded reads true before the action runs.
        assertTrue(profiles.isOnboarded())

        // The second dependency is resolved from the graph by type inference. blockingAwait
        // returns once the action completes.
        ProfileSyncAction(profiles, koin.get()).createObservable(VpnAction.StopAction).blockingAwait()

        // After completion isOnboarded is false, and isProfileSet emits false.
        assertFalse(profiles.isOnboarded())
        assertFalse(profiles.isProfileSet().blockingGet())
    }
}
