/*
 * Runs MainActivity with a signed-in free account and database rows inserted before launch, then
 * opens the shortcut detail from Home's location switch. openDetail seeds one group with three
 * locations and three clusters, waits for Home to be ready and taps the switch. The settle, rows
 * and row helpers poll and read the detail's lists. connected answers the VPN consent dialog and
 * waits for a Connect action on the node stream. Koin and the test WorkManager are reset after
 * each test.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import app.work.TestWorkManager
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.api.model.AccessLevel
import app.api.model.AccountType
import app.api.model.GroupType
import app.api.model.PaymentVendor
import app.api.model.ProtocolType
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ClusterEntity
import app.bundles.ProfileEntity
import app.bundles.ProtocolDataEntity
import app.bundles.ShortcutClusterCrossRef
import app.bundles.ShortcutGroupEntity
import app.bundles.ShortcutV2Entity
import app.model.ShortcutAction
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.home.HomeFragment
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel
import com.dorbevan.clearvpn.android.presentation.launchModule
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's location switch opens the group's detail; its synced locations are listed, and a premium one opens the paywall for an unpaid account, a free one (or a node picked in its nodes picker) connects through Home. */
@RunWith(RobolectricTestRunner::class)
class ShortcutDetailScreenTest {

    @After
    fun stopAppKoin() {
        stopKoin()
        // Removes the WorkManager installed in openDetail, so the next test installs a fresh one.
        TestWorkManager.reset()
    }

    private fun settle(until: () -> Boolean) {
        // Polls up to 150 times; each miss sleeps 20 ms and idles the main looper, about three
        // seconds at most. Once the condition holds, the remaining rounds do nothing. It never
        // throws on timeout, so the caller's next assertion or `!!` reports the failure.
        repeat(150) { if (!until()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    /**
     * Flattens the fragment tree depth first, with each parent before its children, so fragments
     * nested in child managers are found.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * Returns the first fragment of type T in that order, or null.
     */
    private inline fun <reified T : Fragment> FragmentManager.find(): T? = all().filterIsInstance<T>().firstOrNull()

    /** The signed-in free account's synced locations (Germany in two cities), Home's location switch tapped. */
    private fun openDetail(): MainActivity {
        val ikev2 = ProtocolDataEntity(ProtocolType.IKev2, 500)
        // The inserts run on another thread and are joined, so every row exists before the
        // activity starts.
        thread { with(GlobalContext.get().get<AppDatabase>()) {
            // One free picker group "g1", which holds all three locations below.
            groupDao().insertAll(listOf(ShortcutGroupEntity("g1", "countries", "Countries", "h", "d", "cd", "cc", "cn", "i", "r",
                AccessLevel.FREE, GroupType.PICKER, 1, 0, 0, 0, "", setOf(ProtocolType.IKev2), "de")))
            // Germany and France are free and Spain (s3) is premium. All three use IKEv2 with the
            // same protocol data.
            shortcutDao().insertAll(listOf("s1" to "Germany", "s2" to "France", "s3" to "Spain").map { (id, title) -> ShortcutV2Entity(id, "g1", title, "d", "d",
                if (id == "s3") AccessLevel.PREMIUM else AccessLevel.FREE, "i", "r", "de", "cd", "cc", "cn", "at", "aw", 2, setOf(ProtocolType.IKev2), 0, 0, "", ikev2) })
            clusterDao().insert(ClusterEntity("c1", "de1.host", listOf(ikev2), "DE", 52.5, 13.4, "Berlin", 30, 120, Int.MAX_VALUE, "berlin", 0))
            clusterDao().insert(ClusterEntity("c2", "fr1.host", listOf(ikev2), "FR", 48.8, 2.3, "Paris", 30, 120, Int.MAX_VALUE, "paris", 0))
            clusterDao().insert(ClusterEntity("c3", "de2.host", listOf(ikev2), "DE", 48.1, 11.6, "Munich", 30, 120, Int.MAX_VALUE, "munich", 0))
            // Germany is joined to the Berlin and Munich clusters, France and Spain to Paris. That
            // is why Germany's node picker later shows two nodes.
            joinDao().insertAll(listOf(ShortcutClusterCrossRef("s1", "c1"), ShortcutClusterCrossRef("s1", "c3"), ShortcutClusterCrossRef("s2", "c2"),
                ShortcutClusterCrossRef("s3", "c2")))
            // A free account, which is what makes the premium location open the paywall.
            profileDao().insert(ProfileEntity("p1", AccountType.FREE, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c", true, true, "",
                "A B", "Monthly", 10, 0, 5, false, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD", false, false, false, 1, 5, "", 0, 0, "", 1))
        } }.join()
        loadKoinModules(launchModule(signedIn = true))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Installed before the activity is built, so work scheduled during launch uses the test
        // WorkManager.
        TestWorkManager.install(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Home is created asynchronously, so this waits until its view exists before reading its
        // binding.
        settle { activity.supportFragmentManager.find<HomeFragment>()?.view != null }
        val home = activity.supportFragmentManager.find<HomeFragment>()!!
        // Tapping only works after the click listener is set and Home's state holds shortcuts.
        // Otherwise the click would do nothing.
        settle { home.binding.viewHomeShortcut.root.hasOnClickListeners() && home.getViewModel<HomeViewModel>().homeState.value?.shortcuts != null }
        home.binding.viewHomeShortcut.root.performClick()
        return activity
    }

    /**
     * Returns the attached row views of the given list inside the first fragment of that class.
     * Only laid-out rows are counted, and the result is empty if the fragment, its view or the
     * list is missing.
     */
    private fun MainActivity.rows(fragment: Class<out Fragment>, list: Int) =
        supportFragmentManager.all().firstOrNull { fragment.isInstance(it) }?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(list)
            ?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }.orEmpty()

    /**
     * Finds a location row by its title text, or null while the row is not yet laid out.
     */
    private fun MainActivity.row(title: String) = rows(ShortcutDetailNewFragment::class.java, R.id.rvDetailShortcuts)
        .firstOrNull { it.findViewById<TextView>(R.id.tvShortcutDetailPickerTitle)?.text == title }

    /** Home asks for the VPN consent and connects; the connect the VPN manager is asked for. */
    private fun MainActivity.connected(actions: io.reactivex.subscribers.TestSubscriber<ShortcutAction>): ShortcutAction? {
        // Home either starts the consent activity or connects directly. The wait ends on whichever
        // comes first.
        val consent = shadowOf(this)
        settle { consent.peekNextStartedActivityForResult() != null || actions.values().lastOrNull() is ShortcutAction.Connect }
        // When a consent request was started it is answered with RESULT_OK, so Home goes on to
        // connect.
        consent.nextStartedActivityForResult?.let { consent.receiveResult(it.intent, Activity.RESULT_OK, null) }
        settle { actions.values().lastOrNull() is ShortcutAction.Connect }
        // Returns the last action seen, which may still not be a Connect if the wait ran out.
        return actions.values().lastOrNull()
    }

    @Test
    fun detailListsTheGroupAndATappedLocationConnects() {
        val activity = openDetail()
        // Re-read on every call, so settle sees rows as they are laid out.
        fun titles() = activity.rows(ShortcutDetailNewFragment::class.java, R.id.rvDetailShortcuts)
            .mapNotNull { it.findViewById<TextView>(R.id.tvShortcutDetailPickerTitle)?.text?.toString() }
        settle { titles().size == 3 }
        // The rows were inserted as Germany, France, Spain but are listed alphabetically.
        assertEquals(listOf("France", "Germany", "Spain"), titles())
        fun tap(title: String) = activity.row(title)!!.performClick()
        val detail = activity.supportFragmentManager.find<ShortcutDetailNewFragment>()!!
        val navigation = detail.navController()

        // A premium location for an unpaid account opens the paywall (its plans need the billing client started;
        // nothing in the build starts it yet).
        GlobalContext.get().get<app.vpn.BillingBackend>().close()
        // Spain is premium and the account is free.
        tap("Spain")
        settle { navigation.currentDestination?.id == R.id.productsNewFragment }
        assertEquals(R.id.productsNewFragment, navigation.currentDestination?.id)
        // Popping back returns to the detail, and the wait lets its three rows lay out again.
        navigation.popBackStack()
        settle { titles().size == 3 }

        // Subscribed before the tap, so the Connect emission is recorded.
        val actions = GlobalContext.get().get<app.vpn.MainViewModel>().observeNodes().test()
        tap("Germany")
        // The pick goes back to Home, which asks for the VPN consent and connects it.
        assertEquals(ShortcutAction.Connect("s1"), activity.connected(actions))
    }

    /** A free location's node picked in the nodes picker connects through Home (no paywall). */
    @Test
    fun aPickedNodeOfAFreeLocationConnects() {
        val activity = openDetail()
        settle { activity.row("Germany") != null }
        // The expand icon opens the node picker for Germany rather than selecting the row.
        activity.row("Germany")!!.findViewById<android.view.View>(R.id.ivShortcutDetailPickerExpand)!!.performClick()
        fun nodes() = activity.rows(com.dorbevan.clearvpn.android.presentation.shortcut.nodes.ShortcutDetailNodesFragment::class.java, R.id.rvDetailNodes)
            .filter { it.findViewById<TextView>(R.id.tvShortcutDetailPickerNodeTitle) != null }
        // Two nodes, from Germany's Berlin and Munich clusters.
        settle { nodes().size == 2 }
        val actions = GlobalContext.get().get<app.vpn.MainViewModel>().observeNodes().test()
        nodes().first().performClick()
        // Picking a node still connects the location it belongs to, s1.
        assertEquals(ShortcutAction.Connect("s1"), activity.connected(actions))
    }
}
