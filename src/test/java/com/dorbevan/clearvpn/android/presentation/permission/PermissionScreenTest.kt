/*
 * Drives MainActivity under Robolectric with the signed-in launch module and opens the permission
 * destination. It answers the notification request with a denial and checks that navigation lands
 * back on the main fragment. The Koin graph loaded here is global, so it is stopped after each
 * test. settle pumps the main looper between steps because navigation and the permission request
 * are posted, not run inline.
 */
package com.dorbevan.clearvpn.android.presentation.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppState
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.launchModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The permission screen asks for the notification permission; an answer ends the prompt, so the user flow moves on to main. */
@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {

    /**
     * Koin's global context outlives a single test; stopping it lets the next test start a fresh
     * graph.
     */
    @After
    fun stopAppKoin() = stopKoin()

    /**
     * Polls for at most 150 rounds of a 20 ms sleep plus a main-looper drain, about three seconds.
     * On timeout it returns silently, so the assertion that follows is what reports the failure.
     */
    private fun settle(until: () -> Boolean) {
        repeat(150) { if (!until()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    @Test
    fun aRefusedNotificationPermissionMovesOnToMain() {
        // Loaded before the activity is built, so the activity's injections resolve from the
        // signed-in graph.
        loadKoinModules(launchModule(signedIn = true))
        // The third launch on, the prompt is due while the permission is not held.
        GlobalContext.get().get<AppState>().setAttempts(3)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Built from the package's launch intent, so the activity starts from the same entry as a
        // normal launch.
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val navigation = activity.navController
        // Waiting for main first means the global action below is taken from the main destination,
        // not from an earlier start screen.
        settle { navigation.currentDestination?.id == R.id.mainFragment }
        navigation.navigate(R.id.action_global_permission)
        // Robolectric records the runtime request on the activity's shadow instead of showing a
        // dialog; the request appears only once the screen has run.
        settle { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Sends the denial back through the activity with the recorded request code, the way the
        // system reports a refusal.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle { navigation.currentDestination?.id == R.id.mainFragment }
        assertEquals(R.id.mainFragment, navigation.currentDestination?.id)
    }
}
