/*
 * Runs the full welcome path under Robolectric against a backend started once by a class rule. The
 * test sets up the launcher activity and waits until the nav host shows welcome. It then taps the
 * explore view and waits until the screen changes, expecting main. settle() alternates main-looper
 * idles with 50 ms sleeps, so work that finishes on other threads gets a chance to post back.
 */
package com.dorbevan.clearvpn.android.presentation.welcome

import androidx.navigation.fragment.NavHostFragment
import app.work.TestWorkManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** From the launcher a new user reaches Welcome, explores as a guest against the backend replacement and lands on main. */
@RunWith(RobolectricTestRunner::class)
class WelcomeGuestFlowTest {
    companion object {
        // The app's start builds its channel, so the port is set before the Application exists.
        @ClassRule @JvmField val backend = BackendRule()
    }

    @Before
    fun connectNetwork() {
        TestWorkManager.online(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun exploringAsGuestCreatesTheAccountAndOpensMain() {
        // setup() runs create, start, postCreate, resume and visible in one call.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        settle { nav.currentDestination?.id == R.id.welcomeFragment }
        // The check comes after settle because settle returns quietly once its rounds run out.
        assertEquals(R.id.welcomeFragment, nav.currentDestination?.id)

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the screen's entry layout settles before the tap
        activity.findViewById<android.view.View>(R.id.tvWelcomeExploreApp)!!.performClick()
        // The wait is for any change of screen, and the assertion checks which one, so landing on
        // the wrong screen reports the actual id.
        settle { nav.currentDestination?.id != R.id.welcomeFragment }
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
    }

    /**
     * At most 100 rounds, about 5 s of sleep in all; it never fails by itself and leaves the
     * verdict to the caller's assertion.
     */
    private fun settle(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
