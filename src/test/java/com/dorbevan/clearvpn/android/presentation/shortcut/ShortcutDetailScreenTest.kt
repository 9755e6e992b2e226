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

/** Home's location switch opens the group's detail; its synced locations are listed, and a premium one opens the paywall for an unpaid account, a free one connects through Home. */
@RunWith(RobolectricTestRunner::class)
class ShortcutDetailScreenTest {

    @After
    fun stopAppKoin() {
        stopKoin()
        TestWorkManager.reset()
    }

    private fun settle(until: () -> Boolean) {
        repeat(150) { if (!until()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private inline fun <reified T : Fragment> FragmentManager.find(): T? = all().filterIsInstance<T>().firstOrNull()

    @Test
    fun detailListsTheGroupAndATappedLocationConnects() {
        val ikev2 = ProtocolDataEntity(ProtocolType.IKev2, 500)
        thread { with(GlobalContext.get().get<AppDatabase>()) {
            groupDao().insertAll(listOf(ShortcutGroupEntity("g1", "countries", "Countries", "h", "d", "cd", "cc", "cn", "i", "r",
                AccessLevel.FREE, GroupType.PICKER, 1, 0, 0, 0, "", setOf(ProtocolType.IKev2), "de")))
            shortcutDao().insertAll(listOf("s1" to "Germany", "s2" to "France", "s3" to "Spain").map { (id, title) -> ShortcutV2Entity(id, "g1", title, "d", "d",
                if (id == "s3") AccessLevel.PREMIUM else AccessLevel.FREE, "i", "r", "de", "cd", "cc", "cn", "at", "aw", 2, setOf(ProtocolType.IKev2), 0, 0, "", ikev2) })
            clusterDao().insert(ClusterEntity("c1", "de1.host", listOf(ikev2), "DE", 52.5, 13.4, "Berlin", 30, 120, Int.MAX_VALUE, "berlin", 0))
            clusterDao().insert(ClusterEntity("c2", "fr1.host", listOf(ikev2), "FR", 48.8, 2.3, "Paris", 30, 120, Int.MAX_VALUE, "paris", 0))
            joinDao().insertAll(listOf(ShortcutClusterCrossRef("s1", "c1"), ShortcutClusterCrossRef("s2", "c2"), ShortcutClusterCrossRef("s3", "c2")))
            profileDao().insertTag(ProfileEntity("p1", AccountType.FREE, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c", true, true, "",
                "A B", "Monthly", 10, 0, 5, false, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD", false, false, false, 1, 5, "", 0, 0, "", 1))
        } }.join()
        loadKoinModules(launchModule(signedIn = true))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        TestWorkManager.install(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        settle { activity.supportFragmentManager.find<HomeFragment>()?.view != null }
        val home = activity.supportFragmentManager.find<HomeFragment>()!!
        settle { home.binding.viewHomeShortcut.root.hasOnClickListeners() && home.getViewModel<HomeViewModel>().homeState.value?.shortcuts != null }
        home.binding.viewHomeShortcut.root.performClick()

        fun rows() = activity.supportFragmentManager.find<ShortcutDetailNewFragment>()?.view?.let { view ->
            val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvDetailShortcuts)!!
            (0 until list.childCount).map { list.getChildAt(it) }
        }.orEmpty()
        fun titles() = rows().mapNotNull { it.findViewById<TextView>(R.id.tvShortcutDetailPickerTitle)?.text?.toString() }
        settle { titles().size == 3 }
        assertEquals(listOf("France", "Germany", "Spain"), titles())
        fun tap(title: String) = rows().first { it.findViewById<TextView>(R.id.tvShortcutDetailPickerTitle)?.text == title }.performClick()
        val detail = activity.supportFragmentManager.find<ShortcutDetailNewFragment>()!!
        val navigation = detail.navController()

        // A premium location for an unpaid account opens the paywall (its plans need the billing client started;
        // nothing in the build starts it yet).
        GlobalContext.get().get<app.vpn.BillingBackend>().close()
        tap("Spain")
        settle { navigation.currentDestination?.id == R.id.productsNewFragment }
        assertEquals(R.id.productsNewFragment, navigation.currentDestination?.id)
        navigation.popBackStack()
        settle { titles().size == 3 }

        val actions = GlobalContext.get().get<app.vpn.MainViewModel>().observeNodes().test()
        tap("Germany")
        // The pick goes back to Home, which asks for the VPN consent and connects it.
        val consent = shadowOf(activity)
        settle { consent.peekNextStartedActivityForResult() != null || actions.values().lastOrNull() is ShortcutAction.Connect }
        consent.nextStartedActivityForResult?.let { consent.receiveResult(it.intent, Activity.RESULT_OK, null) }
        settle { actions.values().lastOrNull() is ShortcutAction.Connect }
        assertEquals(ShortcutAction.Connect("s1"), actions.values().last())
    }
}
