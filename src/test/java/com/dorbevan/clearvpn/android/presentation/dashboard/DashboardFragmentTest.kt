/*
 * Runs DashboardFragment inside a Robolectric FragmentActivity against the global Koin graph and
 * reads its views through the fragment's binding. Values are pushed into the graph's
 * VpnStateProvider and NetworkStatusState subjects, or set directly on the view model state. After
 * each change the main looper is drained so observers render before the asserts. The io scheduler
 * is swapped for trampoline before each test, and Koin and the RxJava plugins are reset after it.
 */
package com.dorbevan.clearvpn.android.presentation.dashboard

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.core.NetworkStatusState
import app.core.VpnStateProvider
import app.model.AppUsageEntry
import app.model.DashboardStatsModel
import app.model.MetricsState
import app.model.StatsState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The dashboard, built from the graph the application starts, draws the disconnected status, the
 * IP and geo of the stats it is given, the offline notice and this week's usage.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    @Before
    fun ioOnCallingThread() {
        // Anything scheduled on Schedulers.io() runs synchronously on the test thread instead of
        // on a pool thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Stops the global Koin context so the next test can start its own; Koin refuses a second
        // start while one is running.
        stopKoin()
        RxJavaPlugins.reset()
    }

    @Test
    fun showsStatusGeoOfflineAndWeeklyUsage() {
        val koin = GlobalContext.get()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DashboardFragment()
        // commitNow attaches the fragment synchronously, so its binding exists before any state is
        // pushed.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        koin.get<VpnStateProvider>().proxyState.onNext(StatsState.StatsContent.Stats(DashboardStatsModel("10.0.0.7", "DE", "Berlin", false)))
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, fragment.binding.viewDashboardStatus.tvDashboardStatusOff.visibility)
        assertEquals("10.0.0.7, Berlin, DE", fragment.binding.viewDashboardStatus.tvDashboardGeoContent.text.toString())
        assertEquals(View.GONE, fragment.binding.viewDashboardOffline.root.visibility)

        // Switching the network subject to Offline must make the offline view visible, after the
        // assert above found it GONE.
        koin.get<NetworkStatusState>().state.onNext(app.model.ConnectionState.Offline)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, fragment.binding.viewDashboardOffline.root.visibility)

        // This week's usage: today's and the week's time, one bar a day.
        val usage = MetricsState.Loaded(3723, 7200, 0, 0, listOf(AppUsageEntry(0, 3723, true, "Mon"), AppUsageEntry(86400, 0, false, "Tue")), false)
        // Writes the usage straight into the view model's state, copying the current value so only
        // appUsage changes; the !! relies on the state already being set.
        fragment.viewModel().state.value = fragment.viewModel().state.value!!.copy(appUsage = usage)
        with(fragment.binding.viewDashboardUsage) {
            // 3723 seconds is 1 h 2 min 3 s, shown as 1:02:03; the weekly 7200 seconds is 2:00:00.
            assertEquals("1:02:03", tvUsageStatsCurrentContentToday.text.toString())
            assertEquals("2:00:00", tvUsageStatsCurrentContentWeek.text.toString())
            // The two AppUsageEntry items give two chart children, and with data present the
            // placeholder is hidden.
            assertEquals(2, llUsageStatsChart.childCount)
            assertEquals(View.GONE, flUsageStatsPlaceholder.visibility)
        }
    }

    /** The status line names the state it shows, and each state view has its word. */
    @Test
    fun statusLineNamesTheState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DashboardFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // No state is pushed in this test, so the status views hold what the fragment shows on
        // start.
        ShadowLooper.idleMainLooper()
        with(fragment.binding.viewDashboardStatus) {
            assertEquals("Disconnected", tvDashboardStatusOff.text.toString())
            // The title, on, failed and progress views are not the shown state but must still hold
            // non-blank text.
            assertTrue(listOf(tvDashboardStatusTitle, tvDashboardStatusOn, tvDashboardStatusFailed, tvDashboardStatusProgress).none { it.text.isBlank() })
        }
    }

    @Test
    fun networkMoreOpensTheWifiSecurityArticle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DashboardFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The click must start an activity, and the application's shadow records the intent
        // instead of launching it.
        fragment.binding.viewDashboardNetwork.flNetworkOverviewActionMore.performClick()
        ShadowLooper.idleMainLooper()

        val opened = shadowOf(activity.application).nextStartedActivity
        // Only the article path is checked, so the host is free; the intent itself is printed as
        // the failure message.
        assertTrue("$opened", opened?.data.toString().contains("/blog/wifi-security-protocols/"))
    }
}
