/*
 * Starts MainActivity from the launcher intent using launchModule(signedIn = null), then follows
 * the global auth action. It checks that the resulting destination is a resumed AuthNewFragment
 * whose sign-in handler is a GoogleSignInHelper taken from the graph.
 */
package com.dorbevan.clearvpn.android.presentation.f2p.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.launchModule
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AuthNewFragmentTest {

    @After
    fun stopAppKoin() = stopKoin()

    /** Job 6 from the app's start: the log-in action opens the auth chooser, its Google sign-in readied from the graph. */
    @Test
    fun logInOpensTheAuthChooser() {
        loadKoinModules(launchModule(signedIn = null))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The action receives SignUpEmailFragmentArgs with default values as its bundle.
        activity.navController.navigate(R.id.action_global_auth_new, SignUpEmailFragmentArgs().toBundle())
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The cast fails the test if the primary destination is anything else.
        val shown = host.childFragmentManager.primaryNavigationFragment as AuthNewFragment
        // The lifecycle and the handler type are checked in one assert, so a failure does not tell
        // which of the two did not hold.
        assertTrue(shown.isResumed && shown.signInHandler is app.onboarding.GoogleSignInHelper)
    }
}
