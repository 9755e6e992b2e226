/*
 * Runs the sign-in screens end to end through MainActivity against the backend class rule:
 * welcome, email and code screens, the sign-in password field, link intents and the two external
 * sign-in buttons. Every step waits with settle, which idles the main looper until a condition
 * holds or about 5 s pass. The screen getter reads the current navigation destination to check
 * where the app is. Window visibility is forced on in setup so the code screen's resend timer
 * runs, and it is cleared with Koin after each test.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppState
import app.work.TestWorkManager
import backend.BackendRule
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** From the launcher a new user taps Welcome's "Log in" and signs in on the email screens against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SignUpFlowTest {
    /**
     * A class rule, so one backend serves every test in the class.
     */
    companion object {
        // The app's start builds its channel, so the port is set before the Application exists.
        @ClassRule @JvmField val backend = BackendRule()
    }

    private val email = "someone@example.test"
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so each test reads the activity of its own controller.
     */
    private val activity get() = controller.get()
    /**
     * Null until the nav graph has a destination.
     */
    private val screen get() = activity.navController.currentDestination?.id

    @Before
    fun connectNetwork() {
        // Tells the app's work layer the network is connected.
        TestWorkManager.online(ApplicationProvider.getApplicationContext())
        System.setProperty("robolectric.areWindowsMarkedVisible", "true") // shown, as a device's window: the resend timer runs
    }

    @After
    fun stopAppKoin() {
        // Undoes the property set in connectNetwork.
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        stopKoin()
    }

    private fun emailScreen() {
        // Launched without an intent, as a fresh start, which lands on welcome.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle { screen == R.id.welcomeFragment }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the screen's entry layout settles before the tap
        // Log in is a ClickableSpan inside this text rather than a button, so the last span's
        // onClick is called with the view.
        val logIn = view<TextView>(R.id.tvWelcomeLogIn)
        (logIn.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).last().onClick(logIn) }
        settle { screen == R.id.signUpEmailFragment }
    }

    /** The email screen asks the backend for a code and opens the code screen. */
    private fun codeScreen(): EditText {
        emailScreen()
        // Typing the address and tapping Next makes the email screen ask the backend for a code.
        view<EditText>(R.id.edtInputEmail).setText(email)
        tap(R.id.btnInputEmailNext)
        settle { screen == R.id.signUpCodeFragment }
        return view(R.id.edtInputCode)
    }

    /**
     * !! turns a missing view into an immediate failure.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)!!

    private fun tap(id: Int) = view<View>(id).performClick()

    /**
     * Up to 100 rounds of idling plus a 50 ms sleep. It returns quietly on timeout, so the
     * caller's next check reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aWrongCodeShowsTheErrorAndTheCodeMailedAfterAResendOpensMain() {
        val code = codeScreen()
        // A code taken as wrong here.
        code.setText("000000")
        tap(R.id.btnInputCodeApply)
        // The code screen reports a wrong code on the tvInputPassLabelError label.
        settle { view<View>(R.id.tvInputPassLabelError).isShown }
        assertTrue(view<View>(R.id.tvInputPassLabelError).isShown)
        // Remembered so that the resend can be detected by a change.
        val first = backend.server.issuedCode(email)
        // Advances the main looper 61 s, past the resend timer. The timer runs only because
        // windows count as visible.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS) // the resend timer runs out
        assertTrue(view<View>(R.id.tvSignUpCodeResend).isShown)
        tap(R.id.tvSignUpCodeResend)
        // Waits for the backend to issue a new code.
        settle { backend.server.issuedCode(email) != first }
        // Only the newest code is entered, which shows that the resent code signs in.
        code.setText(backend.server.issuedCode(email))
        tap(R.id.btnInputCodeApply)
        settle { screen == R.id.mainFragment }
        assertEquals(R.id.mainFragment, screen)
    }

    @Test
    fun showingThePasswordOnTheSignInScreenKeepsWhatWasTyped() {
        emailScreen()
        // Goes from the email screen to the sign-in screen by its navigation action.
        activity.navController.navigate(R.id.to_sign_in)
        settle { screen == R.id.signInNewFragment }
        val password = view<EditText>(R.id.edtInputPass)
        password.setText("secret1")
        tap(R.id.ivShowPass)
        // After the toggle the text is unchanged and transformationMethod is null, so the password
        // is shown as plain text.
        assertEquals("secret1" to null, password.text.toString() to password.transformationMethod)
    }

    @Test
    fun aCodeLinkOpenedWhileTheCodeScreenShowsSignsIn() {
        codeScreen()
        // newIntent delivers a view intent carrying the issued code as otc to the running
        // activity, as opening a mailed link would.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tunnelapp://go/auth?otc=" + backend.server.issuedCode(email))))
        settle { screen == R.id.mainFragment }
        assertEquals(R.id.mainFragment, screen)
    }

    @Test
    fun appleSignInOpensTheEnvironmentsPageForThisDevice() {
        emailScreen()
        tap(R.id.btnSignApple)
        // Waits until the activity has started another activity.
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity.data!!
        val state = GlobalContext.get().get<AppState>()
        // The opened page's host and its device-uuid query must equal the app's configured host
        // and stored device id.
        assertEquals(state.getHost() to state.getStoredDeviceId(), page.host to page.getQueryParameter("device-uuid"))
    }

    @Test
    fun googleSignInStartsTheAccountChooser() {
        emailScreen()
        tap(R.id.btnSignGoogle)
        settle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Only the started activity's class is checked; the account chooser itself never runs.
        assertEquals(SignInHubActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }
}
