/*
 * Opens MainActivity with a launchModule that is not signed in and navigates straight to the email
 * screen. It types a value that is not an email address, taps Next, and checks that the error
 * label is shown with its text. Koin is stopped after the test, because the next test's
 * Application starts its own.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.launchModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SignUpEmailFragmentTest {

    @After
    fun stopAppKoin() = stopKoin()

    /** Next on an address that is no email address shows the error label with its words. */
    @Test
    fun invalidAddressShowsTheErrorLabel() {
        // Loaded before the activity is built, so its screens resolve these bindings.
        loadKoinModules(launchModule(signedIn = null))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Started with the launcher intent, as a user would open the app.
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Navigates straight to the email screen with default arguments.
        activity.navController.navigate(R.id.signUpEmailFragment, SignUpEmailFragmentArgs().toBundle())
        ShadowLooper.idleMainLooper()
        // The shown screen is the nav host's primary navigation fragment; the cast fails if
        // navigation did not land on the email screen.
        val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as SignUpEmailFragment
        shown.binding.viewInputEmailContainer.edtInputEmail.setText("no-address")
        shown.binding.btnInputEmailNext.performClick()
        // Lets the click's validation reach the label before it is checked.
        ShadowLooper.idleMainLooper()
        with(shown.binding.viewInputEmailContainer.tvInputEmailLabelError) {
            assertEquals(View.VISIBLE, visibility)
            assertEquals("Enter a valid email address.", text.toString())
        }
    }
}
