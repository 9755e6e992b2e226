/*
 * Resolves the settings screens' view models and the split-tunnel apps controller from the Koin
 * graph that the application starts. A missing or mismatched definition therefore fails here
 * instead of when a screen opens. The global context is stopped afterwards so the next test starts
 * its own.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import com.dorbevan.clearvpn.android.presentation.settings.app.AppSettingsViewModel
import com.dorbevan.clearvpn.android.presentation.settings.killswitch.KillSwitchViewModel
import com.dorbevan.clearvpn.android.presentation.settings.splittunnel.InstalledAppsController
import com.dorbevan.clearvpn.android.presentation.settings.splittunnel.SplitTunnelViewModel
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The settings screens that are in the build resolve from the graph the application starts. */
@RunWith(RobolectricTestRunner::class)
class SettingsGraphTest {
    /**
     * Stops the application-started graph so later tests begin without it.
     */
    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun settingsViewModelsResolveFromTheAppGraph() {
        // No setup is done here, so the graph resolved is the one the application started when
        // Robolectric created it.
        val koin = GlobalContext.get()
        // Koin's get throws when nothing matches the type, so a failing resolution errors before
        // assertNotNull runs.
        assertNotNull(koin.get<SplitTunnelViewModel>())
        assertNotNull(koin.get<InstalledAppsController>())
        assertNotNull(koin.get<AppSettingsViewModel>())
        assertNotNull(koin.get<KillSwitchViewModel>())
    }
}
