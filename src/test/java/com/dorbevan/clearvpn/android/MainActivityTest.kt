/*
 * Checks the manifest's wiring: the application Robolectric hosts is a ProVpnApplication, and the
 * package's launch intent targets MainActivity. That activity must then come up with its main
 * views bound.
 */
package com.dorbevan.clearvpn.android

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dorbevan.clearvpn.android.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    // Each test's Application starts Koin again; the global context must go with the test.
    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun launcherIntentStartsMainActivityWithItsViews() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // TestProVpnApplication extends ProVpnApplication, so the hosted application passes this
        // check.
        assertTrue(app is ProVpnApplication)
        // getLaunchIntentForPackage gives null when there is no launcher activity, and the !! then
        // fails the test.
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(launch.component!!.className == MainActivity::class.java.name)
        // setup() takes the activity through create, start, postCreate, resume and visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        with(activity.binding) {
            assertNotNull(navHostFragment)
            assertNotNull(viewMainNavContainer)
            assertNotNull(viewMainProgress.ivLoadingProgress)
            assertNotNull(viewMainSplash)
        }
    }
}
