/*
 * Runs the home path against BackendRule under Robolectric. It signs in as a guest, builds the
 * synced shortcut repository, and computes the home result with DashboardStateUseCase for an
 * unsubscribed and a subscribed profile. The subscribed result is handed to ShortcutParamsUpdater.
 * The shortcuts recorded in connected then show what reached the connect step.
 */
package app.connection

import app.vpn.answering
import app.vpn.syncedClusterRepository
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.model.OptimalLocationResult
import app.model.ServerShortcut
import app.model.isActive
import app.model.toWidgetModel
import app.vpn.SubscriptionSettings
import backend.BackendRule
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home: the synced shortcuts give the home shortcut, a free plan sees it behind the paywall, and connect reaches the VPN manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeShortcutsTest {
    /**
     * JUnit rule holding the backend state that the test signs into and builds the repository
     * from.
     */
    @get:Rule val app = BackendRule()


    private fun profile(subscribed: Boolean) = ProfileEntity("p1", AccountType.FREE, SubscriptionState.ACTIVE,
        UserRole.USER, "a@b.c", true, true, "", "A B", "Monthly", 10, 0, 5, subscribed, "sku1", PaymentVendor.ANDROID,
        "sub1", 999, "USD", false, false, false, 1, 5, "", 0, 3, "", 1)

    @Test
    fun syncedShortcutIsShownPaywalledForFreeAndConnectsWhenSubscribed() {
        app.signInAsGuest("phone-1")
        val context: Context = ApplicationProvider.getApplicationContext()
        // Handed to syncedClusterRepository. The last assertion expects it to hold exactly one
        // entry afterwards: the shortcut that was connected.
        val connected = mutableListOf<ServerShortcut>()
        val repository = app.syncedClusterRepository(context, connected)

        // answering stubs SubscriptionSettings so that observeUpdates emits the given profile.
        // blockingFirst takes the first home result for it.
        fun home(subscribed: Boolean) = DashboardStateUseCase(repository, answering(SubscriptionSettings::class.java,
            mapOf("observeUpdates" to Flowable.just(profile(subscribed))))).createSingle().blockingFirst()

        // The unsubscribed profile yields an item whose isActive is true, and the subscribed
        // profile below yields false.
        assertTrue(home(subscribed = false).isActive)
        // The cast requires the subscribed home result to be a ShortcutItem rather than any other
        // result.
        val shortcut = home(subscribed = true) as OptimalLocationResult.ShortcutItem
        assertFalse(shortcut.isActive)
        // toWidgetModel is non-null for a ShortcutItem. applyParams then drives the connect
        // through the same repository.
        ShortcutParamsUpdater(repository).applyParams(shortcut.toWidgetModel()!!)
        // Exactly one connect, for the home shortcut's own id.
        assertEquals(listOf(shortcut.shortcut.shortcut.id), connected.map { it.shortcutId })
    }
}
