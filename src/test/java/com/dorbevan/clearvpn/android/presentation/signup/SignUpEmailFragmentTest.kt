/*
 * Starts MainActivity from the launch intent with launchModule(signedIn = null) loaded, moves its
 * NavController to the email sign-up screen, and works on the fragment the nav host shows. One
 * test types an invalid address and presses Next to check the error label. The other hands the
 * password sign-up an address through handleCommand and checks that the address is displayed.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.launchModule
import com.dorbevan.clearvpn.android.presentation.signin.SignInArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SignUpEmailFragmentTest {

    /**
     * Koin is stopped after each test, so modules loaded by one test do not remain for the next.
     */
    @After
    fun stopAppKoin() = stopKoin()

    /** The app started as the launcher does, on the email sign-up screen: its fragments. */
    private fun emailScreen(): FragmentManager {
        loadKoinModules(launchModule(signedIn = null))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Navigates to the email screen with default arguments, whatever destination the launch
        // opened first.
        activity.navController.navigate(R.id.signUpEmailFragment, SignUpEmailFragmentArgs().toBundle())
        ShadowLooper.idleMainLooper()
        // The nav host's child fragment manager holds the destinations; its primary navigation
        // fragment is the one currently shown.
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
    }

    /** Next on an address that is no email address shows the error label with its words. */
    @Test
    fun invalidAddressShowsTheErrorLabel() {
        val shown = emailScreen().primaryNavigationFragment as SignUpEmailFragment
        shown.binding.viewInputEmailContainer.edtInputEmail.setText("no-address")
        shown.binding.btnInputEmailNext.performClick()
        ShadowLooper.idleMainLooper()
        with(shown.binding.viewInputEmailContainer.tvInputEmailLabelError) {
            assertEquals(View.VISIBLE, visibility)
            assertEquals("Enter a valid email address.", text.toString())
        }
    }

    /** The password sign-up opened from the email screen shows the address it was handed. */
    @Test
    fun passwordSignUpShowsTheHandedAddress() {
        val host = emailScreen()
        (host.primaryNavigationFragment as SignUpEmailFragment).handleCommand(SignUpEmailFragment.Destination.SIGN_UP_PASS, SignInArgs(true, "a@b.co", "welcome").toBundle())
        ShadowLooper.idleMainLooper()
        val shown = host.primaryNavigationFragment as SignUpPasswordFragment
        assertTrue(shown.binding.tvInputPasswordEmailPrefilled.text.startsWith("a@b.co"))
    }
}
