/*
 * Checks that tapping KillSwitchFragment's settings card starts the system VPN settings screen,
 * with the fragment hosted alone in a plain FragmentActivity. Before each test, Koin is restarted
 * with a graph holding only a fresh KillSwitchViewModel; after each test it is stopped.
 */
package com.dorbevan.clearvpn.android.presentation.killswitch

import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.settings.killswitch.KillSwitchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class KillSwitchFragmentTest {

    @Before
    fun ownGraph() {
        // startKoin refuses to start while a global context is running, so any earlier context is
        // stopped first.
        stopKoin()
        startKoin { modules(module { viewModel { KillSwitchViewModel() } }) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun settingsEntryOpensTheSystemVpnSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, KillSwitchFragment()).commitNow()

        activity.findViewById<android.view.View>(R.id.cvKillSwitchSettingsy)!!.performClick()
        // Runs the click's posted main-looper work before checking the started intent.
        ShadowLooper.idleMainLooper()

        // Robolectric records the started intent instead of opening the settings app.
        assertEquals(Settings.ACTION_VPN_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
