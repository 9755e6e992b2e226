/*
 * Launches MainActivity from the launcher intent with a Koin module for a signed-in user and a
 * test WorkManager. It then navigates to DiiaFragment in onboarding mode, sets a successful login
 * and presses the success action. The settle helper repeatedly reads the nav host's primary
 * fragment while draining the main looper, because navigation and state changes arrive
 * asynchronously.
 */
package com.dorbevan.clearvpn.android.presentation.diia

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppState
import app.work.TestWorkManager
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.launchModule
import com.dorbevan.clearvpn.android.presentation.main.MainFragmentNewB
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Diia opened during onboarding: continuing after a successful login completes the onboarding and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class DiiaFragmentTest {

    @After
    fun stopAppKoin() {
        stopKoin()
        TestWorkManager.reset()
    }

    private fun settle(until: () -> Boolean) {
        // Up to 250 rounds of 20 ms, about five seconds; the condition is checked before each
        // round, and once it holds the remaining rounds do nothing.
        repeat(250) { if (!until()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    @Test
    fun continueAfterOnboardingLoginCompletesTheOnboardingAndOpensMain() {
        loadKoinModules(launchModule(signedIn = true))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        TestWorkManager.install(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The visible destination is the primary navigation fragment of the nav host's child
        // manager, or null while the host is absent.
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
        settle { shown() is MainFragmentNewB }
        // isOnboarding set to true is the argument whose effect this test checks.
        activity.navController.navigate(R.id.diiaFragment, bundleOf("isOnboarding" to true))
        settle { shown() is DiiaFragment }
        val diia = shown() as DiiaFragment
        val state = GlobalContext.get().get<AppState>()
        // Onboarding must still be open here, so that the later true can only come from the click.
        assertFalse(state.isOnboardingCompleted())

        // Setting the state directly skips the Diia exchange and shows the success view whose
        // action is clicked next.
        diia.viewModel.state.value = DiiaLoginViewModel.DiiaLoginState.DiiaLoginStateSucceeded
        diia.binding.viewDiiaSuccess.tvDiiaSuccessAction.performClick()
        settle { shown() is MainFragmentNewB && state.isOnboardingCompleted() }
        assertTrue(state.isOnboardingCompleted())
        assertTrue("${shown()}", shown() is MainFragmentNewB)
    }
}
