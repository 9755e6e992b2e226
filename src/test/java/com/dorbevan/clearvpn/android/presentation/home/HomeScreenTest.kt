/*
 * Robolectric tests drive the real MainActivity from launch through its Home and dashboard tabs.
 * Most tests first write a synced group, shortcut, cluster and profile into the app's Room
 * database with storeShortcut, then load the signed-in launch module, install TestWorkManager and
 * build the activity. One test instead lets a fresh guest's start sync from the backend rule.
 * settle polls a condition while draining the paused main looper, so database and Rx work can
 * reach the views. connectOnHome chains startOnHome, a bound IKEv2 service, the consent grant and
 * runStart. Koin, TestWorkManager and ShadowCharon's configs are shared between tests, so they are
 * reset after each one.
 */
package com.dorbevan.clearvpn.android.presentation.home

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.model.AccessLevel
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.bundles.ClusterEntity
import app.bundles.ProtocolDataEntity
import app.bundles.ShortcutClusterCrossRef
import app.bundles.ShortcutGroupEntity
import app.bundles.ShortcutV2Entity
import app.model.OptimalLocationResult
import app.model.ShortcutAction
import app.work.TestWorkManager
import androidx.navigation.fragment.NavHostFragment
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.launchModule
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.ClassRule
import app.api.model.ConnectionState
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import backend.BackendRule
import com.dorbevan.clearvpn.android.data.service.IKEv2VPNService
import com.dorbevan.clearvpn.android.data.service.ShadowCharon
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start reaches the main screen; its Home tab holds the stored shortcut (a fresh guest's is synced), shows it and its status, connects it, shows Connected and disconnects, its premium button opens the paywall, and the dashboard connects the default location. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * A class rule starts once before the first test of the class and stops after the last, so
     * every test here shares one backend.
     */
    companion object {
        // A fresh guest's start reaches the backend replacement; the port is set before the Application exists.
        @ClassRule @JvmField val backend = BackendRule()
    }

    /**
     * Runs after every test, passed or failed. Otherwise the global Koin context, the installed
     * TestWorkManager and charon's recorded configs would carry over into the next test.
     */
    @After
    fun stopAppKoin() {
        stopKoin()
        TestWorkManager.reset()
        ShadowCharon.configs.clear() // IKEv2VPNServiceTest counts the configs charon was given
    }

    /**
     * Polls up to 150 rounds. A round whose condition is false sleeps 20 ms so background threads
     * (Room, Rx schedulers) can progress, then runs every task queued on the main looper; 150 × 20
     * ms gives about 3 s plus idling time. Once the condition holds, the remaining rounds only
     * re-check it. It never fails by itself, so callers assert afterwards.
     */
    private fun settle(until: () -> Boolean) {
        repeat(150) { if (!until()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    /** The synced picker group, its shortcut and cluster, and a subscribed (or free) profile, stored before the app starts. */
    private fun storeShortcut(paid: Boolean = true) {
        // The shortcut and the cluster share this one IKEv2 entry, so both list the same protocol.
        val ikev2 = ProtocolDataEntity(ProtocolType.IKev2, 500)
        // Room refuses the main thread; the store is written as the sync worker would, off it.
        thread { with(GlobalContext.get().get<AppDatabase>()) {
            // Group g1 is a PICKER group. Shortcut s1 refers to it by id, and the cross-ref joins
            // s1to cluster c1. The asserted title "Germany (Berlin)" pairs this shortcut's name
            // with that cluster's city.
            groupDao().insertAll(listOf(ShortcutGroupEntity("g1", "countries", "Countries", "h", "d", "cd", "cc", "cn", "i", "r",
                AccessLevel.FREE, GroupType.PICKER, 1, 0, 0, 0, "", setOf(ProtocolType.IKev2), "de")))
            shortcutDao().insertAll(listOf(ShortcutV2Entity("s1", "g1", "Germany", "d", "d", AccessLevel.FREE, "i", "r", "de",
                "cd", "cc", "cn", "at", "aw", 2, setOf(ProtocolType.IKev2), 0, 0, "", ikev2)))
            clusterDao().insert(ClusterEntity("c1", "de1.host", listOf(ikev2), "DE", 52.5, 13.4, "Berlin", 30, 120, Int.MAX_VALUE, "berlin", 0))
            joinDao().insertAll(listOf(ShortcutClusterCrossRef("s1", "c1")))
            // paid sets one flag and a count of 3 or 0. The free variant (paid = false) is the
            // account whose premium button must open the paywall.
            profileDao().insert(ProfileEntity("p1", AccountType.FREE, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c", true, true, "",
                "A B", "Monthly", 10, 0, 5, paid, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD", false, false, false, 1, 5, "", 0, if (paid) 3 else 0, "", 1))
        } }.join()
    }

    /** Without the VPN permission the hint opens the system consent; granting it connects. */
    private fun grantConsentUntilConnected(activity: Activity, actions: io.reactivex.subscribers.TestSubscriber<ShortcutAction>) {
        // Robolectric records started activities instead of launching them, so the consent request
        // shows up only in the shadow's queue.
        val consent = shadowOf(activity)
        // Waits for either outcome: a consent intent started for result, or a Connect already
        // emitted because no consent was needed.
        settle { consent.peekNextStartedActivityForResult() != null || actions.values().lastOrNull() is ShortcutAction.Connect }
        // Answering RESULT_OK with the same intent delivers the activity result as a granted
        // consent. When nothing was started, let skips this step.
        consent.nextStartedActivityForResult?.let { consent.receiveResult(it.intent, Activity.RESULT_OK, null) }
        settle { actions.values().lastOrNull() is ShortcutAction.Connect }
        assertTrue(actions.values().toString(), actions.values().last() is ShortcutAction.Connect)
    }

    /** The main screen's tab host, once the app shows main. */
    private fun mainHost(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager
        ?.primaryNavigationFragment?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment?

    /** The app started over the stored shortcut and settled on its Home tab: the activity and the main screen's tab host. */
    private fun startOnHome(paid: Boolean = true): Pair<MainActivity, NavHostFragment> {
        // Order matters: the rows, the signed-in module and WorkManager must all be in place
        // before the activity is built, because its startup reads them.
        storeShortcut(paid)
        loadKoinModules(launchModule(signedIn = true))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        TestWorkManager.install(app)
        // setup() takes the activity through create, start, resume and visible. The launch intent
        // matches a start from the launcher.
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        settle { mainHost(activity)?.childFragmentManager?.primaryNavigationFragment is HomeFragment }
        // The !! fails the test here if the tab host never appeared within settle's rounds.
        return activity to mainHost(activity)!!
    }

    /** Home connected: its button's connect starts and binds the IKEv2 service (charon's stand-in), which runs its start. */
    private fun connectOnHome(): Pair<HomeFragment, IKEv2VPNService> {
        val (activity, main) = startOnHome()
        val screen = main.childFragmentManager.primaryNavigationFragment as HomeFragment
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The service is built by Robolectric and registered as the answer to bindService for its
        // component. The app's bind therefore receives this instance's binder.
        val service = Robolectric.buildService(IKEv2VPNService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, IKEv2VPNService::class.java),
            service.onBind(Intent().setAction("com.dorbevan.clearvpn.android.service.START_SERVICE")))
        // Waits until the state holds a shortcut; before that, the click has nothing to connect.
        settle { screen.viewModel.homeState.value?.shownShortcut != null }
        screen.binding.ivMainAction.performClick()
        // The Connect action is awaited on the node stream and granted consent on the way.
        grantConsentUntilConnected(activity, GlobalContext.get().get<app.vpn.MainViewModel>().observeNodes().test())
        // The app's start intent stays queued until runStart hands it to the service. Without this
        // step the state never becomes active.
        runStart(service)
        settle { screen.viewModel.homeState.value?.isShortcutActive == true }
        return screen to service
    }

    /** The IKEv2 service runs the start the app sent it. */
    private fun runStart(service: IKEv2VPNService) {
        var start: Intent? = null
        // nextStartedService dequeues each start. takeIf keeps the first one aimed at
        // IKEv2VPNService and drops any other service's start it passes. Polling stops once one is
        // held.
        settle { start = start ?: shadowOf(service.application).nextStartedService?.takeIf { it.component?.className == IKEv2VPNService::class.java.name }; start != null }
        // Robolectric does not deliver queued starts, so onStartCommand is called by hand with
        // flags 0 and start id 1.
        service.onStartCommand(start, 0, 1)
    }

    @Test
    fun freshGuestsHomeShowsASyncedShortcut() {
        // No rows are stored here. The shortcut must come from the sync of a guest's start against
        // the backend rule, with the test WorkManager online.
        TestWorkManager.online(ApplicationProvider.getApplicationContext())
        // There is no launch intent and no signed-in module, so the app first shows its welcome
        // screen.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { activity.findViewById<View>(R.id.tvWelcomeExploreApp) != null }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the screen's entry layout settles before the tap
        activity.findViewById<View>(R.id.tvWelcomeExploreApp)!!.performClick()
        // Re-reads the tab host on every call, because the fragments may be replaced while
        // settling.
        fun home() = mainHost(activity)?.childFragmentManager?.primaryNavigationFragment as? HomeFragment
        // Three settle runs allow up to about 9 s, since the sync starts only after the welcome
        // tap.
        repeat(3) { settle { home()?.viewModel?.homeState?.value?.shownShortcut != null } }
        assertTrue(home()?.viewModel?.homeState?.value?.shownShortcut != null)
    }

    @Test
    fun homeCardShowsTheShortcutAndTheStatus() {
        val (_, main) = startOnHome()
        val binding = (main.childFragmentManager.primaryNavigationFragment as HomeFragment).binding
        settle { binding.viewHomeShortcut.tvShortcutHomeTitle.text.isNotEmpty() }
        assertEquals("Germany (Berlin)", binding.viewHomeShortcut.tvShortcutHomeTitle.text.toString())
        // The order is disconnected, connecting, connected. Before any connect, only the
        // Disconnected label is visible.
        assertEquals(listOf(true, false, false), listOf(binding.tvMainStatusDisconnected, binding.vMainStatusConnecting, binding.vMainStatusConnected).map { it.isVisible })
        assertEquals("Disconnected", binding.tvMainStatusDisconnected.text.toString())
    }

    @Test
    @Config(shadows = [ShadowCharon::class])
    fun homeShowsConnectedOnceTheServiceConnects() {
        val (screen, _) = connectOnHome()
        assertTrue(screen.binding.vMainStatusConnected.isVisible)
    }

    @Test
    @Config(shadows = [ShadowCharon::class])
    fun reconnectingEndsTheSessionAndConnectsAgain() {
        val (screen, service) = connectOnHome()
        // The status triple's third element holds the connection state.
        val manager = GlobalContext.get().get<app.vpn.ReviveNotifier>()
        // Connecting again while connected ends the current session before the new start is sent.
        screen.viewModel.connectSelectedShortcut()
        shadowOf(Looper.getMainLooper()).idle() // the ended session's teardown, posted before the new start arrives
        // The second start reaches the same bound service instance.
        runStart(service)
        settle { manager.getLastStatus().third is ConnectionState.Connected }
        assertTrue(manager.getLastStatus().third.toString(), manager.getLastStatus().third is ConnectionState.Connected)
    }

    @Test
    @Config(shadows = [ShadowCharon::class])
    fun homeButtonDisconnectsAndTheServiceStops() {
        val (screen, service) = connectOnHome()
        // When connected, the same button disconnects. The service then stops itself, which
        // Robolectric records on its shadow.
        screen.binding.ivMainAction.performClick()
        settle { shadowOf(service).isStoppedBySelf }
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(screen.binding.tvMainStatusDisconnected.isVisible)
    }

    @Test
    fun homeTabShowsTheStoredShortcutAndConnectsIt() {
        val (activity, main) = startOnHome()
        val screen = main.childFragmentManager.primaryNavigationFragment as HomeFragment
        val viewModel = screen.getViewModel<HomeViewModel>()
        settle { viewModel.homeState.value?.shortcuts is HomeViewModel.ShortcutsState.ShortcutsData.Shortcuts }
        // The shown optimal location must be a ShortcutItem wrapping the only stored shortcut, s1.
        val shown = (viewModel.homeState.value!!.shortcuts as HomeViewModel.ShortcutsState.ShortcutsData.Shortcuts).sc
        assertEquals("s1", (shown as OptimalLocationResult.ShortcutItem).shortcut.shortcut.id)

        // Subscribes to the node stream before the click that triggers the connect.
        val actions = GlobalContext.get().get<app.vpn.MainViewModel>().observeNodes().test()
        screen.binding.ivMainAction.performClick()
        grantConsentUntilConnected(activity, actions)
    }

    @Test
    fun homePremiumOpensThePaywallOfAFreeAccount() {
        val (activity, main) = startOnHome(paid = false)
        // The paywall opens in the outer nav host, not in the tab host that holds Home.
        val outer = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager

        GlobalContext.get().get<app.vpn.BillingBackend>().close() // the paywall lists the store's plans
        (main.childFragmentManager.primaryNavigationFragment as HomeFragment).binding.tvHomePremium.performClick()
        settle { outer.primaryNavigationFragment is com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment }
        assertTrue(outer.primaryNavigationFragment is com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment)
    }

    @Test
    fun dashboardConnectResolvesTheDefaultLocationAndConnectsIt() {
        val (activity, main) = startOnHome()
        // Switches the tab host to the dashboard graph.
        main.navController.navigate(R.id.dashboard_nav)
        settle { main.childFragmentManager.primaryNavigationFragment is DashboardFragment }

        val actions = GlobalContext.get().get<app.vpn.MainViewModel>().observeNodes().test()
        (main.childFragmentManager.primaryNavigationFragment as DashboardFragment).binding.viewDashboardNetwork.tvNetworkOverviewActionConnect.performClick()
        grantConsentUntilConnected(activity, actions)
        // The default location resolves to s1, the only shortcut in the store.
        assertEquals("s1", (actions.values().last() as ShortcutAction.Connect).shortcutId)
    }
}
