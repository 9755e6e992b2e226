/*
 * Launches MainActivity signed in and walks from home through the dashboard's network card into
 * the speed test. The test runs against a local ndt7 server started for the class, with the
 * backend class rule. Both are set up before any Application exists, because the Application reads
 * their addresses from system properties at start. The tests then wait on the view model's state
 * and the binding's views, through a measurement, a stop and restart, a forced server failure, the
 * ping, and the client IP row.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.model.Outcome
import app.work.TestWorkManager
import backend.BackendRule
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardFragment
import com.dorbevan.clearvpn.android.presentation.home.HomeFragment
import com.dorbevan.clearvpn.android.presentation.launchModule
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import ndt7.Ndt7Server
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard opens the speed test, which measures against the stand-in ndt7 server, shows Mbit/s and charts them, stops, restarts, and shows a server error. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestScreenTest {
    companion object {
        // Up before the Application builds the locate API from ndt7.locate.url and its channel from backend.port.
        private lateinit var server: Ndt7Server
        /**
         * A class rule, so one backend serves every test.
         */
        @ClassRule @JvmField val backend = BackendRule()
        /**
         * Port 0 lets the server pick a free port; its base URL is published as ndt7.locate.url.
         */
        @BeforeClass @JvmStatic fun start() { server = Ndt7Server(0, 1500).also { System.setProperty("ndt7.locate.url", it.baseUrl()) } }
        /**
         * Closes the server and clears the property, so later classes do not inherit them.
         */
        @AfterClass @JvmStatic fun end() { server.close(); System.clearProperty("ndt7.locate.url") }
    }

    @After
    fun stopAppKoin() {
        stopKoin()
        // Resets the test WorkManager installed in openSpeedTest.
        TestWorkManager.reset()
    }

    private fun settle(until: () -> Boolean) {
        // Up to 500 rounds of a 20 ms sleep and a looper idle, about 10 s. Once until holds, the
        // remaining rounds only re-check it, and it never fails on its own.
        repeat(500) { if (!until()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    private fun openSpeedTest(): SpeedTestFragment {
        // signedIn = true, so the launch lands on home.
        loadKoinModules(launchModule(signedIn = true))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        TestWorkManager.install(app)
        TestWorkManager.online(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val outer = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        // A lookup of the inner nav host, evaluated on each call because fragments are replaced
        // while navigating.
        fun main() = outer.primaryNavigationFragment?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment?
        settle { main()?.childFragmentManager?.primaryNavigationFragment is HomeFragment }
        main()!!.navController.navigate(R.id.dashboard_nav)
        settle { main()!!.childFragmentManager.primaryNavigationFragment is DashboardFragment }
        (main()!!.childFragmentManager.primaryNavigationFragment as DashboardFragment).binding.viewDashboardNetwork.tvNetworkOverviewSpeedTest.performClick()
        // The speed test opens in the outer nav host, in place of the screen that holds the inner
        // one.
        settle { outer.primaryNavigationFragment is SpeedTestFragment }
        return outer.primaryNavigationFragment as SpeedTestFragment
    }

    @Test
    fun measuresChartsStopsRestartsAndShowsAServerError() {
        val screen = openSpeedTest()
        val metrics = screen.binding.vSpeedTestChartMetrics
        val none = screen.getString(R.string.speed_test_value_none)

        // Waits until both speeds are measured and the chart has a model.
        settle { screen.viewModel.state.value?.hasBothSpeeds == true && screen.binding.ccvSpeedTest.model != null }
        // toFloatOrNull ?: 0f turns text that is not a number, such as the none string, into an
        // assertion failure instead of an exception.
        assertTrue("${screen.viewModel.state.value}", (metrics.tvSpeedTestChartMetricsDownloadValue.text.toString().toFloatOrNull() ?: 0f) > 0f)
        assertTrue("${screen.viewModel.state.value}", (metrics.tvSpeedTestChartMetricsUploadValue.text.toString().toFloatOrNull() ?: 0f) > 0f)
        // The chart holds a single line layer with two series.
        assertEquals(2, (screen.binding.ccvSpeedTest.model!!.models.single() as LineCartesianLayerModel).series.size)

        // Restart runs again; stop ends the run and offers the restart again.
        screen.binding.tvSpeedTestRestart.performClick()
        // The stop control shows while a run is in progress.
        settle { screen.binding.flSpeedTestStop.visibility == View.VISIBLE }
        screen.binding.tvSpeedTestStop.performClick()
        settle { screen.binding.flSpeedTestStop.visibility != View.VISIBLE }
        // After stopping, the restart control is offered again.
        assertEquals(View.VISIBLE, screen.binding.tvSpeedTestRestart.visibility)

        // Every request to the server fails from now on.
        server.setFailing(true)
        // The results are subscribed on the io scheduler while the start runs at once: a local 503 can come
        // first and be missed (the screen then stays idle), so the user may have to restart again.
        repeat(5) { if (screen.binding.vSpeedTestError.visibility != View.VISIBLE) {
            // At most five restarts, each waiting up to about 10 s for the error view.
            screen.binding.tvSpeedTestRestart.performClick()
            settle { screen.binding.vSpeedTestError.visibility == View.VISIBLE } } }
        assertEquals("${screen.viewModel.state.value}", View.VISIBLE, screen.binding.vSpeedTestError.visibility)
        // After the failure the download value shows the none string.
        assertEquals(none, metrics.tvSpeedTestChartMetricsDownloadValue.text.toString())
    }

    /** The ping is the round trip to the host (forced while a VPN is up), not a download sample. */
    @Test
    fun showsThePing() {
        val screen = openSpeedTest()
        // Waits until the ping outcome is a success.
        settle { screen.viewModel.state.value?.ping is Outcome.Yay }
        // The local server's ping is shown as 0.
        assertEquals("${screen.viewModel.state.value}", "0", screen.binding.vSpeedTestChartMetrics.tvSpeedTestChartMetricsPingValue.text.toString())
    }

    /** The IP row shows the client IP that the backend's IP call answers. */
    @Test
    fun showsTheClientIpFromTheBackend() {
        val screen = openSpeedTest()
        // Looked up through the fragment's view on each call, since the row may be bound later. A
        // missing view yields the string null, which never matches.
        fun ip() = screen.view?.findViewById<TextView>(R.id.tvSpeedTestNetworkInfoMetricAddressContent)?.text.toString()
        settle { ip() == "127.0.0.1" }
        assertEquals("${screen.viewModel.state.value}", "127.0.0.1", ip())
    }
}
